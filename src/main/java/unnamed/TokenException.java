/*
 * A ServiceException that carries an int code. The message-only constructor sets the code to -1,
 * and one constructor chains another TokenException as the cause.
 */
package unnamed;

public final class TokenException extends ServiceException {

    public final int code;

    public TokenException(int code, String message, TokenException cause) {
        super(message, cause);
        this.code = code;
    }

    /**
     * The third int argument is ignored.
     */
    public TokenException(int code, String message, int unused) {
        super(message);
        this.code = code;
    }

    public TokenException(int code, String message) {
        super(message);
        this.code = code;
    }

    public TokenException(String message) {
        super(message);
        this.code = -1;
    }
}
