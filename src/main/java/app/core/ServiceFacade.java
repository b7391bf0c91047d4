/*
 * Wraps a StoreManager, which the static getManager returns unchanged to query tasks.
 */
package app.core;

public final class ServiceFacade {
    public final StoreManager manager;

    public ServiceFacade(StoreManager manager) {
        this.manager = manager;
    }

    public static StoreManager getManager(ServiceFacade facade) {
        return facade.manager;
    }
}
