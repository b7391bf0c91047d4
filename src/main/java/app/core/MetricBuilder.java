/*
 * Builds a MetricMessage step by step, starting from the default instance held in the inherited
 * instance field. Each setter and clear method first checks isBuilt. When it is set, the method
 * calls copyOnWrite and clears the flag before writing. Each method then delegates to a static
 * MetricMessage helper on instance and returns this, so calls can be chained.
 */
package app.core;

public final class MetricBuilder extends AbstractMessageBuilder implements MessageOrBuilder {
    public MetricBuilder() {
        super(MetricMessage.getDefaultInstance());
    }

    public final MetricBuilder setTimestamp(long timestamp) {
        // Clearing the flag right after copyOnWrite lets the following mutator calls skip the copy
        // for as long as the flag stays false.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        MetricMessage.setTimestamp(instance, timestamp);
        return this;
    }

    public final MetricBuilder setName(String name) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        MetricMessage.setName(instance, name);
        return this;
    }

    public final MetricBuilder setDescription(String description) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        MetricMessage.setDescription(instance, description);
        return this;
    }

    /**
     * Reads from instance without the isBuilt check, since nothing is written.
     */
    public final int getValueCount() {
        return instance.getValueCount();
    }

    public final MetricBuilder addAllValues(Iterable values) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        MetricMessage.addAllValues(instance, values);
        return this;
    }

    public final MetricBuilder mergeFrom(MetricBuilder metricBuilder) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        // The other builder's message is taken through buildMessage and then merged into this
        // builder's instance.
        MetricMessage.mergeFrom(instance, metricBuilder.buildMessage());
        return this;
    }

    public final MetricBuilder clearValues() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        MetricMessage.clearValues(instance);
        return this;
    }

    public final MetricBuilder clearFlag() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        MetricMessage.clearFlag(instance);
        return this;
    }

    public final MetricBuilder clearOptions() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        MetricMessage.clearOptions(instance);
        return this;
    }

    public final MetricBuilder clearLabel() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        MetricMessage.clearLabel(instance);
        return this;
    }

    public final MetricBuilder setRatio(double ratio) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        MetricMessage.setRatio(instance, ratio);
        return this;
    }

    public MetricBuilder(MetricParserExtensions metricParserExtensions) {
        super(MetricMessage.getDefaultInstance());
    }
}
