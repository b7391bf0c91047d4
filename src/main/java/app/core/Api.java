package app.core;

public final class Api {

    /**
     * Options handed to an API; ApiKey is one.
     */
    public interface Options {
    }
}
