/*
 * Global mutable slot for a Session; it is null until some code assigns it.
 */
package unnamed;

public final class InstanceHolder {
    public static Session instance;
}
