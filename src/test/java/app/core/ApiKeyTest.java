/*
 * Checks how ApiKey values made through its builder behave. Two keys are equal and hash alike when
 * their API names match. A key with a null name equals DEFAULT. toBundle writes the name under
 * "api" only when a name was set.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiKeyTest {

    /**
     * Builds a key by writing the builder's apiName field directly; null is allowed.
     */
    static ApiKey key(String name) {
        ApiKey.ApiKeyBuilder builder = ApiKey.builder();
        builder.apiName = name;
        return builder.build();
    }

    @Test
    public void keysAreEqualByNameAndBundleTheNameOnlyWhenSet() {
        assertEquals(key("maps"), key("maps"));
        assertEquals(key("maps").hashCode(), key("maps").hashCode());
        assertNotEquals(key("maps"), key("mail"));
        assertNotEquals(key("maps"), ApiKey.DEFAULT);
        assertEquals(ApiKey.DEFAULT, key(null));
        assertEquals("maps", key("maps").toBundle().getString("api"));
        assertFalse(ApiKey.DEFAULT.toBundle().containsKey("api"));
    }
}
