package app.core;

/**
 * The app whose log lines go out under its tag.
 */
public final class App {
    public final AppLogger logger;

    public App(String tag) {
        this.logger = new AppLogger(tag);
    }

    public AppLogger getLogger() {
        return logger;
    }
}
