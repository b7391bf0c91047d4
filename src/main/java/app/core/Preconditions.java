/*
 * Argument checks that return their input unchanged, so they can wrap a value inline, and throw at
 * once on bad input.
 */
package app.core;

public final class Preconditions {

    public static String checkNotEmpty(String string) {
        // Null and "" are both refused.
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    /**
     * errorMessage becomes text only on failure, through String.valueOf, so a null message reads
     * "null".
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
