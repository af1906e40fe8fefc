/*
 * An AutoCloseable whose close does nothing, for places that require a resource.
 */
package unnamed;

public final class NoOpCloseable implements AutoCloseable {
    @Override // java.lang.AutoCloseable
    public final void close() {
    }
}
