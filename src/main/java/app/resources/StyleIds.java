/*
 * Holds three mutable public static int values, styleA to styleC, read by name.
 */
package app.resources;

public abstract class StyleIds {
    public static int styleA = 2131755008;
    public static int styleB = 2131755010;
    public static int styleC = 2131755011;
}
