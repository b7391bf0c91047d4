/*
 * Wraps an App so it can be passed wherever an AppRuntime is expected.
 */
package app.core;

public final class AppHolder implements AppRuntime {
    public final App app;

    public AppHolder(App app) {
        this.app = app;
    }
}
