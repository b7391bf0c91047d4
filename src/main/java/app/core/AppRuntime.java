package app.core;

/**
 * The running app as CrashReportHandler is given it.
 */
public interface AppRuntime {
}
