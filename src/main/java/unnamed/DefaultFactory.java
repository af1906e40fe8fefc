/*
 * Resolver that gives every scope a new NodeTextWriter bound to that scope.
 */
package unnamed;

public final class DefaultFactory implements FlowResolver {
    @Override
    public final NodeTextWriter resolve(ComponentRegistry.ComponentScope componentScope) {
        return new NodeTextWriter(componentScope);
    }
}
