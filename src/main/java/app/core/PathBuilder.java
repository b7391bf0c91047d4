package app.core;

/**
 * Handed in by the caller, for example path::lineTo of an android.graphics.Path.
 */
public interface PathBuilder {
    void lineTo(float x, float y);
}
