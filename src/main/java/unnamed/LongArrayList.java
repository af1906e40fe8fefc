/*
 * Growable list of primitive longs: size counts used entries in elements, and the array is copied
 * into a larger one when it fills.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayList
{
	public int	size;
	public long[] elements;

	public LongArrayList() {
		this(32);
	}

	public LongArrayList(int initialCapacity) {
		elements = new long[initialCapacity];
	}

	public final void add(long element) {
		if (size == elements.length) {
			// Doubles capacity, or grows to size + 1 when size is 0, so a zero-capacity list still
			// grows; 32 full entries become 64 slots.
			elements = Arrays.copyOf(elements, Math.max(size * 2, size + 1));
		}
		elements[size++] = element;
	}

	public final void addAll(long[] elements) {
		final int currentSize = size;
		final int newSize = currentSize + elements.length;
		if (newSize > this.elements.length) {
			// Grows to the larger of double the capacity and the exact need, e.g. capacity 32, 30
			// used, 10 added gives 64.
			this.elements = Arrays.copyOf(this.elements, Math.max(this.elements.length * 2, newSize));
		}
		System.arraycopy(elements, 0, this.elements, currentSize, elements.length);
		size = newSize;
	}

	public final long get(int index) {
		if (index < 0 || index >= size) {
			StringBuilder builder = TextBuilders.start(index, "Invalid index ", ", size is ");
			IndexErrors.report(size, builder);
			// This 0 is reached only if IndexErrors.report returns normally.
			return 0L;
		}
		return elements[index];
	}
}
