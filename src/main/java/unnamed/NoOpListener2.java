/*
 * Implements ValueListener with a handler that ignores every key, value and context.
 */
package unnamed;

public final class NoOpListener2 implements ValueListener {
    @Override
    public final void handle(AttributeKey key, Object obj, ListenerContext context) {
    }
}
