/*
 * A one-method mapping from T to R, used as Emitter's mapper and SingleZipArray's zipper.
 */
package app.core;

public interface Function<T, R> {
    R apply(T t);
}
