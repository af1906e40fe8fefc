/*
 * Iterates a ComparableKeyMap's entries in two stages: first the array slots below arraySize, then
 * the overflow map's entry set, whose iterator is created lazily when first needed. remove()
 * deletes the last returned entry from whichever stage it came from.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class SmallMapIterator implements Iterator {
	public Iterator entries;
	public int index;
	public boolean lastWasNext;
	public final ComparableKeyMap owner;

	public SmallMapIterator(ComparableKeyMap comparableKeyMap) {
		Objects.requireNonNull(comparableKeyMap);
		this.owner = comparableKeyMap;
		this.index = -1;
	}

	public final Iterator entryIterator() {
		if (this.entries == null) {
			this.entries = this.owner.map.entrySet().iterator();
		}
		return this.entries;
	}

	@Override
	public final boolean hasNext() {
		int i = this.index + 1;
		ComparableKeyMap comparableKeyMap = this.owner;
		if (i < comparableKeyMap.arraySize) {
			return true;
		}
		// Checking isEmpty first avoids creating the entry iterator while the overflow map is
		// empty.
		return !comparableKeyMap.map.isEmpty() && entryIterator().hasNext();
	}

	@Override
	public final Object next() {
		this.lastWasNext = true;
		int i = this.index + 1;
		this.index = i;
		ComparableKeyMap comparableKeyMap = this.owner;
		if (i < comparableKeyMap.arraySize) {
			return (SmallMapEntry) comparableKeyMap.array[i];
		}
		return (Map.Entry) entryIterator().next();
	}

	@Override
	public final void remove() {
		// A remove() without a preceding next() is logged and ignored instead of throwing.
		if (!this.lastWasNext) {
			Logger4.error("remove() was called before next()");
			return;
		}
		this.lastWasNext = false;
		ComparableKeyMap comparableKeyMap = this.owner;
		comparableKeyMap.onModify();
		int i = this.index;
		if (i < comparableKeyMap.arraySize) {

			// Stepping the index back makes the next call to next() read slot i again.
			this.index = i - 1;
			comparableKeyMap.removeAt(i);
			return;
		}
		entryIterator().remove();
	}
}
