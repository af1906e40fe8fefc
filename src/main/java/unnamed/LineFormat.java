/*
 * Immutable line-formatting settings, made of a newline string, an indent string and a CRLF flag,
 * each validated on construction.
 */
package unnamed;

public final class LineFormat {

    /**
     * Empty newline and indent both pass validation, because the patterns allow zero characters.
     */
    public static final LineFormat DEFAULT = new LineFormat("", "", false);
    public final String newline;
    public final String indent;
    public final boolean crlf;

    static {
        new LineFormat("\n", "  ", true);
    }

    public LineFormat(String newline, String indent, boolean crlf) {
        // matches() requires the whole string to fit, so "\r\n" passes while "\n;" fails. A null
        // argument throws NullPointerException here.
        if (!newline.matches("[\r\n]*")) {
            Logger2.error("Only combinations of \\n and \\r are allowed in newline.");
            // After logging, throwing null raises a NullPointerException, so no instance is built
            // from bad input.
            throw null;
        }
        if (!indent.matches("[ \t]*")) {
            Logger2.error("Only combinations of spaces and tabs are allowed in indent.");
            throw null;
        }
        this.newline = newline;
        this.indent = indent;
        this.crlf = crlf;
    }
}
