/*
 * Reads selection per index and selects or clears all items at once.
 */
package unnamed;

public interface ItemSelectionState {
    boolean isSelectedAt(int index);

    void setAllSelected(boolean selected);
}
