/*
 * Lifecycle node that exposes its selection model and reports whether a given node id is selected.
 */
package unnamed;

public interface Selectable extends NodeLifecycle {

    ToggleEvent getSelectionModel();

    boolean isSelected(int nodeId);
}
