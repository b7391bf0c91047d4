package app.core;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory store of values saved under three strings, in that order.
 */
public final class Store {
    public final Map<List<String>, Object> values = new HashMap<>();

    public synchronized void put(String a, String b, String c, Object value) {
        values.put(Arrays.asList(a, b, c), value);
    }

    public synchronized Object query(String a, String b, String c) {
        return values.get(Arrays.asList(a, b, c));
    }
}
