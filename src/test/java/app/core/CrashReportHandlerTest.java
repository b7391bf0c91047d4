/*
 * Runs a thread that throws, with CrashReportHandler as its uncaught-exception handler. The App's
 * logger must record exactly one ERROR line under the App's tag. That line's message is the
 * handler's name and its throwable is the same exception object. An empty name is refused when the
 * handler is built.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CrashReportHandlerTest {
    final AppHolder holder = new AppHolder(new App("CrashApp"));

    @Test
    public void uncaughtExceptionIsLoggedAsOneErrorWithTheName() throws InterruptedException {
        RuntimeException crash = new IllegalStateException("boom");
        Thread thread = new Thread(() -> {
            throw crash;
        });
        thread.setUncaughtExceptionHandler(new CrashReportHandler(holder, "worker"));
        thread.start();
        // join waits for the thread, and the handler that runs on it, to finish before the log is
        // read.
        thread.join();

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CrashApp");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("worker", logs.get(0).msg);
        assertSame(crash, logs.get(0).throwable);
    }

    @Test(expected = IllegalArgumentException.class)
    public void emptyNameIsRefused() {
        new CrashReportHandler(holder, "");
    }
}
