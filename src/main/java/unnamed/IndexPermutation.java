/*
 * Ordering over the indices 0..n-1, with lookups of each index's neighbours and operations that
 * return new orderings after indices are removed or inserted. RandomPermutation keeps the order
 * together with an inverse positions array, so first, last, next and previous are constant-time
 * array reads. Each derived instance gets a new Random seeded from the current one.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public interface IndexPermutation {
  int getLength();

  int first();

  int last();

  int nextOf(int index);

  int previousOf(int index);

  RandomPermutation copy();

  RandomPermutation removeBelow(int count);

  RandomPermutation insert(int count);

  final class RandomPermutation implements IndexPermutation {
    public final int[] order;

    public final Random random;

    /** Position of each index within {@link #order}. */
    public final int[] positions;

    public RandomPermutation() {
      this(new Random());
    }

    public RandomPermutation(Random random) {
      this(new int[0], random);
    }

    /**
     * order must hold each of 0..length-1 exactly once, because every value is used as an index
     * into positions; the array itself is kept, not copied. For example, order {2,0,1} gives
     * positions {1,2,0}.
     */
    public RandomPermutation(int[] order, Random random) {
      this.order = order;
      this.random = random;
      this.positions = new int[order.length];
      for (int i = 0; i < order.length; i++) {
        this.positions[order[i]] = i;
      }
    }

    @Override
    public final int getLength() {
      return this.order.length;
    }

    /**
     * An empty order returns -1, the same value that nextOf and previousOf use when there is no
     * neighbour.
     */
    @Override
    public final int first() {
      int[] current = this.order;
      if (current.length > 0) {
        return current[0];
      }
      return -1;
    }

    @Override
    public final int last() {
      int[] current = this.order;
      if (current.length > 0) {
        return current[current.length - 1];
      }
      return -1;
    }

    /**
     * With order {2,0,1}, nextOf(2) reads position 1 and returns 0, while nextOf(1) sits at the
     * last position and returns -1.
     */
    @Override
    public final int nextOf(int index) {
      int nextPosition = this.positions[index] + 1;
      int[] current = this.order;
      if (nextPosition < current.length) {
        return current[nextPosition];
      }
      return -1;
    }

    @Override
    public final int previousOf(int index) {
      int previousPosition = this.positions[index] - 1;
      if (previousPosition >= 0) {
        return this.order[previousPosition];
      }
      return -1;
    }

    /**
     * The result starts with an empty order; only its random source is derived from this instance.
     */
    @Override
    public final RandomPermutation copy() {
      return new RandomPermutation(new Random(this.random.nextLong()));
    }

    /**
     * Drops indices 0..count-1 and shifts the rest down by count, keeping their relative order;
     * count must not exceed the length, or the array size is negative. For example, {2,0,3,1} with
     * count 2 becomes {0,1}.
     */
    @Override
    public final RandomPermutation removeBelow(int count) {
      int[] newOrder = new int[this.order.length - count];
      int removed = 0;
      for (int i = 0; i < this.order.length; i++) {
        int value = this.order[i];
        if (value < 0 || value >= count) {
          int targetPosition = i - removed;
          int shifted = this.order[i];
          if (shifted >= 0) {
            shifted -= count;
          }
          newOrder[targetPosition] = shifted;
        } else {
          removed++;
        }
      }
      return new RandomPermutation(newOrder, new Random(this.random.nextLong()));
    }

    @Override
    public final RandomPermutation insert(int count) {
      int[] insertionPoints = new int[count];
      int[] newIndices = new int[count];
      for (int i = 0; i < count; i++) {
        // Each insertion point is a gap from 0 to length, and points may repeat; once sorted,
        // equal points place several new indices together before the same old element.
        insertionPoints[i] = this.random.nextInt(this.order.length + 1);
        // This swap builds newIndices as a random arrangement of 0..count-1 in a single pass.
        int swapIndex = this.random.nextInt(i + 1);
        newIndices[i] = newIndices[swapIndex];
        newIndices[swapIndex] = i;
      }
      Arrays.sort(insertionPoints);
      int[] newOrder = new int[this.order.length + count];
      int inserted = 0;
      int oldPosition = 0;
      for (int i = 0; i < this.order.length + count; i++) {
        // Because the sorted points never exceed the old length, old positions can't run past the
        // end. For example, with order {0,1}, count 1, point 1 and newIndices {0}, the result is
        // {1,0,2}.
        if (inserted < count && oldPosition == insertionPoints[inserted]) {
          newOrder[i] = newIndices[inserted];
          inserted++;
        } else {
          int nextOldPosition = oldPosition + 1;
          newOrder[i] = this.order[oldPosition];
          int[] oldOrder = this.order;
          int oldValue = oldOrder[oldPosition];
          // Old indices shift up by count, because the new indices take 0..count-1.
          if (oldValue >= 0) {
            newOrder[i] = oldValue + count;
          }
          oldPosition = nextOldPosition;
        }
      }
      return new RandomPermutation(newOrder, new Random(this.random.nextLong()));
    }
  }
}
