/*
 * Keeps the current gRPC Context for each thread in a ThreadLocal. An empty slot reads as
 * Context.ROOT, and restoring ROOT clears the slot instead of storing it. doAttach returns the
 * previous context, which the caller later passes to detach as toRestore. detach logs when the
 * context being detached is not the current one, but restores in either case.
 */
package app.core;

import io.grpc.Context;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ThreadLocalStorage extends Context.Storage {

    public static final Logger LOG = Logger.getLogger(ThreadLocalStorage.class.getName());

    public static final ThreadLocal<Context> CURRENT = new ThreadLocal<>();

    @Override
    public Context current() {
        Context current = CURRENT.get();
        if (current == null) {
            current = Context.ROOT;
        }
        return current;
    }

    @Override
    public void detach(Context toDetach, Context toRestore) {
        Context current = current();
        if (current != toDetach) {
            // A new Throwable records the stack of the mismatched detach for the log; the restore
            // below still runs.
            LOG.log(Level.SEVERE, "Context was not attached when detaching", new Throwable().fillInStackTrace());
        }
        if (toRestore != Context.ROOT) {
            CURRENT.set(toRestore);
        } else {
            // ROOT is stored as null so that a thread at the root context holds no value in the
            // ThreadLocal.
            CURRENT.set(null);
        }
    }

    @Override
    public Context doAttach(Context toAttach) {
        Context previous = current();
        CURRENT.set(toAttach);
        return previous;
    }
}
