/*
 * Takes an object and a throwable and answers whether that error counts as recoverable.
 */
package unnamed;

public interface ErrorPredicate {
    boolean isRecoverable(Object o, Throwable t);
}
