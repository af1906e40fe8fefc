/*
 * Process-wide mutable slot for one Session, null until some code assigns it.
 */
package unnamed;

public final class GlobalHolder {
    public static Session instance;
}
