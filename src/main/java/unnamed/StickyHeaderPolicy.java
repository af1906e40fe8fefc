/*
 * Decides where a sticky header sits in a lazy list. computeAnchor gives the header's offset, and
 * findSpan picks which header index applies to the visible range. DEFAULT keeps the header at its
 * own offset but no higher than the negative leading padding, and lets the next different item
 * push it upward. DEFAULT picks the last header index at or before the first visible item, or
 * none.
 */
package unnamed;

import java.util.ArrayList;

public interface StickyHeaderPolicy {

    final class Defaults {
        public static final StickyHeaderPolicy DEFAULT = new StickyHeaderPolicy() {
            @Override
            public final int computeAnchor(ArrayList items, int stickyIndex, int itemSize, int itemOffset, int beforePadding) {
                // The first visible item whose index differs from the sticky one may push it up.
                int size = items.size();
                // A linear scan. next stays null when the list is empty or every item carries the
                // sticky index.
                int position = 0;
                Object next;
                while (true) {
                    if (position >= size) {
                        next = null;
                        break;
                    }
                    next = items.get(position);
                    if (((LazyItemInfo) next).getIndex() != stickyIndex) {
                        break;
                    }
                    position++;
                }
                LazyItemInfo nextItem = (LazyItemInfo) next;
                int nextOffset;
                if (nextItem != null) {
                    long packed = nextItem.getOffset(0);
                    // The offset packs two 32-bit halves: vertical lists read the low half and
                    // horizontal lists read the high half.
                    nextOffset = (int) (nextItem.isVertical() ? packed & 0xffffffffL : packed >> 32);
                } else {
                    // MIN_VALUE marks that no following item exists.
                    nextOffset = Integer.MIN_VALUE;
                }
                int anchor;
                if (itemOffset == Integer.MIN_VALUE) {
                    // An unknown item offset, also MIN_VALUE, pins the header at -beforePadding.
                    anchor = -beforePadding;
                } else {
                    anchor = Math.max(-beforePadding, itemOffset);
                }
                if (nextOffset != Integer.MIN_VALUE) {
                    // Example: with anchor 0, itemSize 40 and the next item at 25, the result is
                    // min(0, 25 - 40) = -15, so the header is pushed up by 15.
                    return Math.min(anchor, nextOffset - itemSize);
                }
                return anchor;
            }

            @Override
            public final MutableIndexList findSpan(int firstVisible, int lastVisible, IndexList indices) {
                // An inverted range, where the last visible is before the first, yields the empty
                // list.
                if (lastVisible - firstVisible >= 0) {
                    int count = indices.size;
                    if (count != 0) {
                        IndexRange range = RangeUtils.until(0, count);
                        int current = range.first;
                        int last = range.last;
                        int found = -1;
                        // Last index in the list that is not after the first visible item.
                        if (current <= last) {
                            // The scan stops at the first entry greater than firstVisible, so
                            // found holds the entry just before that point. With indices 0, 5, 9
                            // and firstVisible 7, found becomes 5.
                            for (; indices.get(current) <= firstVisible; current++) {
                                found = indices.get(current);
                                if (current == last) {
                                    break;
                                }
                            }
                        }
                        if (found == -1) {
                            // No entry is at or below firstVisible.
                            return IndexLists.EMPTY;
                        }
                        MutableIndexList empty = IndexLists.EMPTY;
                        MutableIndexList result = new MutableIndexList(1);
                        result.add(found);
                        return result;
                    }
                }
                return IndexLists.EMPTY;
            }
        };
    }

    int computeAnchor(ArrayList items, int stickyIndex, int itemSize, int itemOffset, int beforePadding);

    MutableIndexList findSpan(int firstVisible, int lastVisible, IndexList indices);
}
