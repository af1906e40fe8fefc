/*
 * Builds the list of item indices to keep for a lazy layout. The range runs from the smallest
 * interval start to the largest interval end, capped at the last item. First come keyed entries
 * whose resolved index falls outside that range but inside the item count. Then comes every index
 * in the range, in ascending order. With no intervals and no keyed entries, the shared empty list
 * is returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class VisibleIndexResolver {
    public static final List<Integer> resolveVisibleIndices(ItemProvider2 itemProvider, KeyIndexList keyIndexList, IntervalList intervalList) {
        ItemVector<IntervalList.Interval> intervals = intervalList.intervals;
        if (intervals.size == 0 && keyIndexList.entries.isEmpty()) {
            return EmptyListHolder.INSTANCE;
        }
        ArrayList<Integer> indices = new ArrayList<>();
        IndexProgression intervalRange;
        if (intervalList.intervals.size != 0) {
            Object emptyRange = NoteRepositoryHandle.EMPTY;
            int startCount = intervals.size;
            if (startCount == 0) {
                VectorErrors.throwEmpty("MutableVector is empty.");
                return null;
            }
            // Smallest start index over all intervals
            Object[] startContent = intervals.content;
            int minStart = ((IntervalList.Interval) startContent[0]).startIndex;
            for (int j = 0; j < startCount; j++) {
                int candidate = ((IntervalList.Interval) startContent[j]).startIndex;
                if (candidate < minStart) {
                    minStart = candidate;
                }
            }
            // A negative smallest start raises an error through ArgumentErrors.raise.
            if (minStart < 0) {
                ArgumentErrors.raise("negative minIndex");
            }
            int endCount = intervals.size;
            if (endCount == 0) {
                VectorErrors.throwEmpty("MutableVector is empty.");
                return null;
            }
            // Largest end index over all intervals
            Object[] endContent = intervals.content;
            int maxEnd = ((IntervalList.Interval) endContent[0]).endIndex;
            for (int j = 0; j < endCount; j++) {
                int candidate = ((IntervalList.Interval) endContent[j]).endIndex;
                if (candidate > maxEnd) {
                    maxEnd = candidate;
                }
            }
            // The end is capped at the last item. For example, intervals 2..5 and 8..12 with 10
            // items give the range 2..9.
            int lastIndex = Math.min(maxEnd, itemProvider.size() - 1);
            intervalRange = new NoteRepositoryHandle(minStart, lastIndex, 1);
        } else {
            intervalRange = NoteRepositoryHandle.EMPTY;
        }
        int size = keyIndexList.entries.size();
        for (int i = 0; i < size; i++) {
            KeyIndexList.KeyedEntry keyedEntry = (KeyIndexList.KeyedEntry) keyIndexList.get(i);
            Object key = keyedEntry.getKey();
            // The stored index is resolved against the current item provider using the entry's
            // key, since items may have moved.
            int newIndex = StackTraceDeduplicator.resolveIndex(keyedEntry.getIndex(), itemProvider, key);
            int start = intervalRange.start;
            // Only indices outside the range are added here, because the range loop below adds
            // every index inside it. With range 2..9 and 15 items, index 11 is added, index 5 is
            // left to the loop, and index 20 is dropped.
            boolean isVisible = (newIndex > intervalRange.end || start > newIndex) && 0 <= newIndex && newIndex < itemProvider.size();
            if (isVisible) {
                indices.add(newIndex);
            }
        }
        int start2 = intervalRange.start;
        int end = intervalRange.end;
        // Stopping when start2 equals end, instead of testing past end, means the loop never
        // increments beyond end, so an end of Integer.MAX_VALUE would not wrap.
        if (start2 <= end) {
            while (true) {
                int index = start2 + 1;
                indices.add(start2);
                if (start2 == end) {
                    break;
                }
                start2 = index;
            }
        }
        return indices;
    }
}
