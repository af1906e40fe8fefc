/*
 * A chainable logger: attach a cause or stack trace, then log with arguments.
 */
package unnamed;

public interface ApiLogger<API extends ApiLogger<API>> {
    ApiLogger withCause(Throwable th);

    void logWithArgs(String str, Object[] objArr);

    ApiLogger withStackTrace();
}
