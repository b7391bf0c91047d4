package app.core;

/**
 * Reports uncaught exceptions to the error log together with the name given at construction.
 */
public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final AppRuntime holder;
    public final String threadName;

    /**
     * threadName must be non-empty; this is checked at construction.
     */
    public CrashReportHandler(AppRuntime holder, String threadName) {
        this.holder = holder;
        Preconditions.checkNotEmpty(threadName);
        this.threadName = threadName;
    }

    /**
     * Synchronized, so several threads report one at a time.
     */
    @Override public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        ((AppHolder)holder).app.getLogger().error().log(
            threadName,
            throwable);
    }
}
