/*
 * Callbacks for selecting and deselecting an item, one variant also receiving an index.
 */
package unnamed;

public interface SelectionListener {
    void onSelect(SelectableItem item, boolean z);

    void onSelectWithIndex(SelectableItem item, boolean z, int i);

    void onDeselect(SelectableItem item, boolean z);
}
