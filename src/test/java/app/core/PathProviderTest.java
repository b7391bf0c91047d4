/*
 * Calls PathProvider.buildPath with progress 0.4 and two more arguments, collecting each lineTo
 * point. It expects a single line to (0.4, 0) and shouldClip to be false.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PathProviderTest {

    @Test
    public void buildPathDrawsOneLineToProgressWithoutClipping() {
        List<float[]> lines = new ArrayList<>();
        PathProvider provider = new PathProvider();
        provider.buildPath(0.4f, 3f, 5f, (x, y) -> lines.add(new float[] {x, y}));
        assertEquals(1, lines.size());
        assertArrayEquals(new float[] {0.4f, 0f}, lines.get(0), 0f);
        assertFalse(provider.shouldClip());
    }
}
