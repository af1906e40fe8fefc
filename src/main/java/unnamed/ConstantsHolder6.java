/*
 * Implements io.sentry.hints.m and holds one int constant, set to zero.
 */
package unnamed;

public final class ConstantsHolder6 implements io.sentry.hints.m {

    public static final int DEFAULT_FLAGS = 0;
}
