package app.core;

/**
 * Reads shared by a message and its builder.
 */
public interface MessageOrBuilder {
    int getValueCount();
}
