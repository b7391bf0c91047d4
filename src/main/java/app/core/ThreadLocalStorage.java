package app.core;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ThreadLocalStorage extends Context2.Storage {

    public static final Logger LOG = Logger.getLogger(ThreadLocalStorage.class.getName());

    public static final ThreadLocal<Context2> CURRENT = new ThreadLocal<>();

    @Override
    public Context2 current() {
        Context2 current = CURRENT.get();
        // A thread with nothing attached is on ROOT.
        if (current == null) {
            current = Context2.ROOT;
        }
        return current;
    }

    @Override
    public void detach(Context2 toDetach, Context2 toRestore) {
        Context2 current = current();
        // A mismatch is only logged, and toRestore is still installed.
        if (current != toDetach) {
            LOG.log(Level.SEVERE, "Context was not attached when detaching", new Throwable().fillInStackTrace());
        }
        // ROOT is stored as null, the same form current() maps back to ROOT.
        if (toRestore != Context2.ROOT) {
            CURRENT.set(toRestore);
        } else {
            CURRENT.set(null);
        }
    }

    @Override
    public Context2 doAttach(Context2 toAttach) {
        // The previous context is returned so the caller can hand it to detach later.
        Context2 previous = current();
        CURRENT.set(toAttach);
        return previous;
    }
}
