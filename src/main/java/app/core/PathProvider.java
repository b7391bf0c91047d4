package app.core;

/**
 * By default both radii are ignored and nothing is clipped.
 */
public class PathProvider {

    public boolean shouldClip() {
        return false;
    }

    /**
     * Adds a straight line to ({@code progress}, 0) to the given path builder.
     */
    public void buildPath(float progress, float startRadius, float endRadius, PathBuilder pathBuilder) {
        pathBuilder.lineTo(progress, 0);
    }
}
