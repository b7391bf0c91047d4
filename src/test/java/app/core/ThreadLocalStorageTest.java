/*
 * Uses ThreadLocalStorage as gRPC Context storage. With nothing attached, current is Context.ROOT.
 * doAttach returns the context that was current before it. detach restores the previous context it
 * is given. A detach naming a context other than the current one is logged at SEVERE on
 * ThreadLocalStorage.LOG and still restores.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import io.grpc.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.Test;

public class ThreadLocalStorageTest {
    final ThreadLocalStorage storage = new ThreadLocalStorage();
    /**
     * A child of ROOT, so assertSame can tell it apart from ROOT by identity.
     */
    final Context context = Context.ROOT.withValue(Context.key("user"), "ann");

    @Test
    public void attachedContextIsCurrentUntilDetached() {
        assertSame(Context.ROOT, storage.current());
        Context previous = storage.doAttach(context);
        assertSame(Context.ROOT, previous);
        assertSame(context, storage.current());
        storage.detach(context, previous);
        assertSame(Context.ROOT, storage.current());
    }

    @Test
    public void mismatchedDetachIsLoggedAndStillRestores() {
        List<LogRecord> records = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        ThreadLocalStorage.LOG.addHandler(handler);
        try {
            storage.doAttach(context);
            // The bob context is a new instance rather than the attached one, which makes this
            // detach mismatched.
            storage.detach(Context.ROOT.withValue(Context.key("user"), "bob"), Context.ROOT);
            assertSame(Context.ROOT, storage.current());
            assertEquals(Level.SEVERE, records.get(0).getLevel());
        } finally {
            // Removed in finally so that the handler does not stay on the shared static logger for
            // other tests.
            ThreadLocalStorage.LOG.removeHandler(handler);
        }
    }
}
