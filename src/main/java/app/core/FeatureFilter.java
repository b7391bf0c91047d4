/*
 * Lets a caller ask whether a given class and a given request configuration are supported.
 */
package app.core;

public interface FeatureFilter {

    boolean supportsClass(Class<?> clazz);
    boolean supportsRequest(RequestConfig request);
}
