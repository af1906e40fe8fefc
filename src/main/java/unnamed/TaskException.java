/*
 * Task failure that carries a message and, optionally, a cause, both passed to BaseTaskException.
 */
package unnamed;

public final class TaskException extends BaseTaskException {
    public TaskException(String str) {
        super(str);
    }

    public TaskException(String str, Throwable th) {
        super(str, th);
    }
}
