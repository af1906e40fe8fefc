/*
 * Keeps an alternative's descriptor plus the ids of those children that the filter contains,
 * checked in the children's order.
 */
package unnamed;

import java.util.List;

public final class FilteredIndexSet {
    public final b2t descriptor;
    public final IdSet selected;

    public FilteredIndexSet(ScoredItem alternative, IdMap<NodeEntry> filter) {
        this.descriptor = alternative.descriptor;
        List<ScoredItem> items = ScoredItem.children(4, alternative);
        this.selected = new IdSet(items.size());
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ScoredItem scoredItem = items.get(i);
            // For example, children with ids 1, 2 and 3 against a filter holding only 2 leave
            // selected holding just 2.
            if (filter.contains(scoredItem.id)) {
                this.selected.add(scoredItem.id);
            }
        }
    }
}
