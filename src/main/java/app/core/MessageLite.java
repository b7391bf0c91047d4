package app.core;

/**
 * The common base of messages and their builders.
 */
public interface MessageLite {
}
