/*
 * Checks that QueryTask reads the value stored under its three strings in order. (a, b, c) and (c,
 * b, a) therefore find different values, and an unknown key gives null. Querying before
 * StoreManager.start throws IllegalStateException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class QueryTaskTest {

    @Test
    public void queryReturnsTheValueSavedUnderItsStrings() {
        StoreManager manager = new StoreManager();
        manager.start();
        manager.getStore().put("a", "b", "c", 1);
        manager.getStore().put("c", "b", "a", 2);
        ServiceFacade facade = new ServiceFacade(manager);
        assertEquals(1, new QueryTask(facade, "a", "b", "c").call());
        assertEquals(2, new QueryTask(facade, "c", "b", "a").call());
        assertNull(new QueryTask(facade, "a", "b", "x").call());
    }

    @Test(expected = IllegalStateException.class)
    public void queryBeforeStartIsRefused() {
        new QueryTask(new ServiceFacade(new StoreManager()), "a", "b", "c").call();
    }
}
