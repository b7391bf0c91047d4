/*
 * Holds one metric as public mutable fields, with static setters and clearers that a builder calls
 * on its own copy. mergeFrom treats 0, "", false and an empty list as unset. Merging can therefore
 * overwrite a field but never reset it to its default, and it adds to values rather than replacing
 * them. DEFAULT_INSTANCE is one shared empty message; AbstractMessageBuilder copies it rather than
 * editing it.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A metric. Fields left at their defaults (0, "", false, no values) count as unset in mergeFrom.
 */
public final class MetricMessage implements MessageLite, MessageOrBuilder {
    /**
     * One instance for all callers, so any change to it would change what getDefaultInstance
     * returns everywhere.
     */
    public static final MetricMessage DEFAULT_INSTANCE = new MetricMessage();

    public long timestamp;
    public String name = "";
    public String description = "";
    /**
     * Final, so clearValues empties the list in place; it holds any Object and its elements are
     * never checked.
     */
    public final List<Object> values = new ArrayList<>();
    public boolean flag;
    public String options = "";
    public String label = "";
    public double ratio;

    public static MetricMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the live list rather than a copy, so a caller's edits change this message.
     */
    public List<Object> getValues() {
        return values;
    }

    @Override
    public int getValueCount() {
        return values.size();
    }

    public double getRatio() {
        return ratio;
    }

    public static void setTimestamp(MetricMessage message, long timestamp) {
        message.timestamp = timestamp;
    }

    public static void setName(MetricMessage message, String name) {
        message.name = name;
    }

    public static void setDescription(MetricMessage message, String description) {
        message.description = description;
    }

    public static void setRatio(MetricMessage message, double ratio) {
        message.ratio = ratio;
    }

    /**
     * Takes a raw Iterable and appends in iteration order; a null argument throws
     * NullPointerException when the loop starts.
     */
    public static void addAllValues(MetricMessage message, Iterable values) {
        for (Object value : values) {
            message.values.add(value);
        }
    }

    public static void clearValues(MetricMessage message) {
        message.values.clear();
    }

    public static void clearFlag(MetricMessage message) {
        message.flag = false;
    }

    public static void clearOptions(MetricMessage message) {
        message.options = "";
    }

    public static void clearLabel(MetricMessage message) {
        message.label = "";
    }

    /**
     * Each field of from that is set overwrites into's, and from's values are appended.
     */
    public static void mergeFrom(MetricMessage into, MetricMessage from) {
        // For example, a from timestamp of 0 leaves into's 5 unchanged, and a from timestamp of 7
        // replaces it.
        if (from.timestamp != 0L) {
            into.timestamp = from.timestamp;
        }
        if (!from.name.isEmpty()) {
            into.name = from.name;
        }
        if (!from.description.isEmpty()) {
            into.description = from.description;
        }
        // Appends rather than replaces: into [1] merged with from [3] gives [1, 3].
        into.values.addAll(from.values);
        // Can only move into.flag from false to true; a false in from never clears it.
        if (from.flag) {
            into.flag = true;
        }
        if (!from.options.isEmpty()) {
            into.options = from.options;
        }
        if (!from.label.isEmpty()) {
            into.label = from.label;
        }
        // Because -0.0 == 0D is true, a ratio of -0.0 is skipped just like 0.0.
        if (from.ratio != 0D) {
            into.ratio = from.ratio;
        }
    }
}
