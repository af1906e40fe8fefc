/*
 * Mutable holder of a StringBuilder and an int offset that starts at zero.
 */
package unnamed;

public final class TextBuilder {
    public final StringBuilder text = new StringBuilder();
    public int offset = 0;
}
