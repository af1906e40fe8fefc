/*
 * Holds a single int constant, DEFAULT, whose value is 0.
 */
package unnamed;

public final class Constants2 {
    public static final int DEFAULT = 0;
}
