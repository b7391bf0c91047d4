/*
 * Three plain constants, SOURCE, TRANSFORMED and NONE, with no fields or methods.
 */
package app.core;

public enum ResultSource {
    SOURCE,

    TRANSFORMED,

    NONE;


}
