/*
 * A Callable that runs one store query with three string arguments through the owner's manager.
 * call runs checkReady on the manager before querying and returns the query result unchanged.
 */
package app.core;

import java.util.concurrent.Callable;

public final class QueryTask implements Callable {
    public final ServiceFacade owner;
    public final String arg1;
    public final String arg2;
    public final String arg3;

    @Override
    public final Object call() {
        ServiceFacade.getManager(owner).checkReady();
        return ServiceFacade.getManager(owner).getStore().query(arg1, arg2, arg3);
    }

    public QueryTask(
        ServiceFacade owner,
            String arg1,
            String arg2,
            String arg3
        ) {
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
}
