/*
 * Lifecycle hooks for a modifier node; attach and detach default to doing nothing.
 */
package unnamed;

public interface NodeLifecycle {

    ModifierChain.ModifierNodeImpl getNode();

    public default void onAttach() {}
    public default void onDetach() {}
}
