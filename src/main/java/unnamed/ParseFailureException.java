/*
 * A checked exception with an optional message and no cause, so callers must declare or catch it.
 */
package unnamed;

public final class ParseFailureException extends Exception {

    public ParseFailureException() {
        super();
    }

    public ParseFailureException(String message) {
        super(message);
    }
}
