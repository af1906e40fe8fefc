/*
 * Keeps citation retrieval data deduplicated by key, along with a stable first-seen index per key,
 * a sorted list of the data and each key's position in that order. Items arrive through
 * updateFromItems or rebuildIndex, which merge into the existing maps, and only clear resets them.
 */
package unnamed;

import com.lorleto.prirelia.common.data.protocols.AskAICompletionChoice.RetrievalData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProtocolIndexCache {
    public final StateMap<String, RetrievalData> byKey = new StateMap<>();
    public final StateMap<String, Integer> keyPositions = new StateMap<>();
    /**
     * Maps each key to its first-seen index. Entries survive later rebuilds until clear, so a key
     * keeps its index even after others arrive.
     */
    public final LinkedHashMap indexMap = new LinkedHashMap<>();
    public int nextIndex = 0;
    public final StateList<RetrievalData> pending = new StateList<>();

    public final void clear() {
        this.indexMap.clear();
        this.nextIndex = 0;
        this.pending.clear();
        this.byKey.clear();
        this.keyPositions.clear();
    }

    public final void rebuildIndex(List<RetrievalData> list) {
        Iterator iterator = ((Iterable) list).iterator();
        int position = 0;
        boolean changed = false;
        while (iterator.hasNext()) {
            RetrievalData data = (RetrievalData) iterator.next();
            String key = CitationMapper.keyOf(data);
            // Items without a key are ignored and do not count as a change.
            if (key == null) {
                continue;
            }
            Map indexMap = this.indexMap;
            if (!indexMap.containsKey(key)) {
                indexMap.put(key, this.nextIndex++);
            }
            // A later item with the same key replaces the stored data but keeps the key's first
            // index.
            this.byKey.put(key, data);
            changed = true;
        }
        // If no item had a key, the sorted list and positions stay as they were, so an empty list
        // changes nothing.
        if (changed) {
            // All keys gathered so far are sorted, not just this batch. The insertion index is
            // compared last, after the two other sort keys.
            List sorted = CollectionsExt.sortedWith(this.byKey.entries, CollatorUtils.compareBy(new PrimarySortKey(), new SecondarySortKey(), new InsertionIndexKey(this)));
            this.pending.clear();
            Iterable iterable = (Iterable) sorted;
            ArrayList values = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
            for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
                values.add((RetrievalData) entry.getValue());
            }
            this.pending.addAll(values);
            this.keyPositions.clear();
            // Positions are 1-based in sorted order.
            for (Object o : iterable) {
                int next = position + 1;
                this.keyPositions.put((String) ((Map.Entry) o).getKey(), next);
                position = next;
            }
        }
    }

    /**
     * Each citation is mapped to retrieval data in order before being merged.
     */
    public final void updateFromItems(List<AgentSessionCitation> list) {
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(CitationMapper.toRetrievalData((AgentSessionCitation) it.next()));
        }
        rebuildIndex(arrayList);
    }
}
