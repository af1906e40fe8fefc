/*
 * Pairs an int level with a message. For level 2 and message "low", toString gives "2: low".
 */
package unnamed;

public final class Diagnostic {
    public String message;
    public int level;

    public Diagnostic(int level, String formatted, Object... params) {
        // Formatting happens once here, and a pattern that does not fit params throws
        // IllegalFormatException.
        this.message = String.format(formatted, params);
        this.level = level;
    }

    @Override
    public final String toString() {
        return this.level + ": " + this.message;
    }

    public Diagnostic() {
    }
}
