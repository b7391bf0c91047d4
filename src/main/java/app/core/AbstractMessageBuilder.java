package app.core;

/**
 * Holds the message being built. isBuilt is set once the instance is handed out, and the builder
 * copies it before its next change.
 */
public abstract class AbstractMessageBuilder implements MessageLite {
    public MetricMessage instance;
    public boolean isBuilt;

    public AbstractMessageBuilder(MetricMessage defaultInstance) {
        // The shared default instance is never changed, so building starts from a copy.
        this.instance = copy(defaultInstance);
    }

    public final void copyOnWrite() {
        instance = copy(instance);
    }

    public MetricMessage buildMessage() {
        isBuilt = true;
        return instance;
    }

    private static MetricMessage copy(MetricMessage message) {
        MetricMessage copy = new MetricMessage();
        MetricMessage.mergeFrom(copy, message);
        return copy;
    }
}
