/*
 * Three flush-mode constants with no fields or behavior of their own.
 */
package app.core;

public enum FlushMode {

    IMMEDIATE,

    BOUNDARY,

    END
}
