/*
 * Holds an optional API name as an Api.Options value that is compared, hashed and turned into a
 * Bundle by that name alone. Instances come from the nested builder, whose public field is read
 * once in build(); DEFAULT is built with no name set.
 */
package app.core;

import android.os.Bundle;

import com.google.common.base.Objects;

public class ApiKey implements Api.Options {

    public final String apiName;

    ApiKey(String apiName) {
        this.apiName = apiName;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // A null name leaves the bundle empty rather than storing a null "api" entry.
        if (apiName != null) {
            bundle.putString("api", apiName);
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey apiKey = (ApiKey) obj;
        // Objects.equal treats two null names as equal, so every key built without a name equals
        // DEFAULT.
        return Objects.equal(apiName, apiKey.apiName);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(apiName);
    }

    public static class ApiKeyBuilder {
        public String apiName;

        public ApiKey build() {
            return new ApiKey(apiName);
        }
    }

    public static ApiKeyBuilder builder() {
        return new ApiKeyBuilder();
    }

    public static final ApiKey DEFAULT = builder().build();

}
