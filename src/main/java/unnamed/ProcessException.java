/*
 * AppException subtype with message, message-and-cause and cause-only constructors, each passed to
 * the superclass.
 */
package unnamed;

public final class ProcessException extends AppException {
    public ProcessException(String str) {
        super(str);
    }

    public ProcessException(String str, Throwable th2) {
        super(str, th2);
    }

    public ProcessException(Throwable th2) {
        super(th2);
    }
}
