/*
 * Holds a single mutable public static int, dimenA, read by name.
 */
package app.resources;

public abstract class DimenIds {
    public static int dimenA = 2132017157;
}
