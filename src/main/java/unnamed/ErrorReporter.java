/*
 * Contract for reporting three strings together with a SaveStatusCallback that the implementation
 * is handed.
 */
package unnamed;

public interface ErrorReporter {
    void report(String first, String second, String third, SaveStatusCallback callback);
}
