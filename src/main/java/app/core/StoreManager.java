package app.core;

/**
 * The store is open only after start, and checkReady refuses until then.
 */
public final class StoreManager {
    public Store store;

    public void start() {
        store = new Store();
    }

    public void checkReady() {
        if (store == null) {
            throw new IllegalStateException("Store manager is not started");
        }
    }

    public Store getStore() {
        return store;
    }
}
