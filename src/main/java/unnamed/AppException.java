/*
 * Checked exception that keeps its message in a field and returns that field from getMessage.
 */
package unnamed;

public final class AppException extends Exception {

    public final String message;

    public AppException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return message;
    }

}
