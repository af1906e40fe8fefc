/*
 * Stateless Holder implementation exposed as one shared INSTANCE.
 */
package unnamed;

public final class EmptyHolder4 implements Holder {
    public static final EmptyHolder4 INSTANCE = new EmptyHolder4();
}
