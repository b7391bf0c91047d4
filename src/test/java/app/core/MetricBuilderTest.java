/*
 * Checks MetricBuilder's copy-on-write. Fields set before buildMessage appear on the built
 * message. Later edits change only the builder and leave the built message and the shared default
 * instance as they were. A second test merges another builder: its set fields overwrite, its unset
 * ones leave existing values, and its values are appended in order.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class MetricBuilderTest {

    @Test
    public void buildsTheMetricAndLaterEditsLeaveTheBuiltMessage() {
        MetricBuilder builder = new MetricBuilder().setTimestamp(5L).setName("cpu").setDescription("load")
                .setRatio(0.5).addAllValues(Arrays.asList(1, 2));
        MetricMessage built = builder.buildMessage();
        assertEquals(5L, built.getTimestamp());
        assertEquals("cpu", built.getName());
        assertEquals("load", built.getDescription());
        assertEquals(0.5, built.getRatio(), 0);
        assertEquals(Arrays.asList(1, 2), built.getValues());

        // These edits come after buildMessage, so they go to a fresh copy; built still reads cpu
        // and two values.
        builder.setName("mem").clearValues();
        assertEquals(0, builder.getValueCount());
        assertEquals("cpu", built.getName());
        assertEquals(2, built.getValueCount());
        assertEquals("", MetricMessage.getDefaultInstance().getName());
    }

    @Test
    public void mergeFromTakesTheOthersSetFieldsAndAppendsItsValues() {
        MetricBuilder other = new MetricBuilder().setName("mem").addAllValues(Arrays.asList(3));
        MetricBuilder builder = new MetricBuilder().setName("cpu").setDescription("load")
                .addAllValues(Arrays.asList(1)).mergeFrom(other);
        builder.addAllValues(Arrays.asList(4));

        MetricMessage merged = builder.buildMessage();
        assertEquals("mem", merged.getName());
        assertEquals("load", merged.getDescription());
        assertEquals(Arrays.asList(1, 3, 4), merged.getValues());
        // other's own list stays [3], so the merge copied its values instead of moving them.
        assertEquals(Arrays.asList(3), other.buildMessage().getValues());
    }
}
