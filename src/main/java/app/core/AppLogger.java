package app.core;

import android.util.Log;

public final class AppLogger {
    public final String tag;

    public AppLogger(String tag) {
        this.tag = tag;
    }

    /**
     * The error channel: every line logged through it is one ERROR line.
     */
    public AppLogger error() {
        return this;
    }

    public void log(String message, Object arg) {
        // A Throwable goes as the line's throwable, anything else into the message.
        if (arg instanceof Throwable) {
            Log.e(tag, message, (Throwable) arg);
        } else {
            Log.e(tag, message + " " + arg);
        }
    }
}
