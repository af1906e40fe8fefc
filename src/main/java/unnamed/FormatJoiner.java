/*
 * FormatHandler that also exposes its format strings and a way to join a set of formats into one
 * string.
 */
package unnamed;

public interface FormatJoiner extends FormatHandler {
    String joinFormats(String[] formats);

    String[] getFormats();
}
