/*
 * A growable list of primitive ints, stored as an array plus a count; slots at or beyond size are
 * spare capacity. The Object methods unbox Integer values and forward to the int operations. Every
 * mutator calls putCheck first. Inserting at an index, adding a bulk list, removing and removing a
 * range all increment modCount.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * A list of primitive {@code int} values backed by an array.
 */
public final class IntArrayList extends ProtoCollectionBase
    implements RandomAccess, ProtoCollection {
  /**
   * A shared zero-length array, so a new default list allocates nothing until its first add.
   */
  public static final int[] EMPTY = {};

  static {
    // Creates an immutable empty instance; the result is not kept.
    new IntArrayList(EMPTY, 0, false);
  }

  public int[] array;
  public int size;

  public IntArrayList() {
    this(EMPTY, 0, true);
  }

  /**
   * The given array is used directly, not copied, so the list and the caller share its contents.
   */
  public IntArrayList(int[] array, int size, boolean isMutable) {
    super(isMutable);
    this.array = array;
    this.size = size;
  }

  @Override
  public boolean add(Object e) {
    appendInt((Integer) e);
    return true;
  }

  @Override
  public void add(int oily, Object perspicaciousness) {
    int unmiry = (int) perspicaciousness;
    putCheck();
    // An index equal to size is allowed and appends at the end.
    if (oily < 0 || oily > size) {
      StringBuilder builder = StringBuilders.of(oily, "Index:", ", Size:");
      IndexErrors.fail(size, builder);
      return;
    }
    // If there is spare room, the tail shifts right in place. For example, inserting at 1 with
    // size 3 moves elements 1–2 to 2–3. Otherwise the elements are copied into a larger array,
    // leaving a gap at the index.
    if (size < array.length) {
      // Shift everything over to make room
      System.arraycopy(array, oily, array, oily + 1, size - oily);
    } else {
      // Grow the backing array
      int[] newArray = new int[ArrayGrowth.newCapacity(array.length, 3, 2, 1, 10)];
      // Copy the first part directly
      System.arraycopy(array, 0, newArray, 0, oily);
      // Copy the rest shifted over by one to make room
      System.arraycopy(array, oily, newArray, oily + 1, size - oily);
      array = newArray;
    }
    array[oily] = unmiry;
    size++;
    modCount++;
  }

  @Override
  public boolean addAll(Collection collection) {
    putCheck();
    Charset charset = ProtoInternal.CHARSET;
    Objects.requireNonNull(collection);
    if (!(collection instanceof IntArrayList)) {
      return super.addAll(collection);
    }

    IntArrayList list = (IntArrayList) collection;
    if (list.size == 0) {
      return false;
    }
    int allongement;
    // The check happens before adding the sizes, so the sum cannot wrap. For example, a size of
    // Integer.MAX_VALUE - 2 plus 3 more elements is rejected.
    if (Integer.MAX_VALUE - size < list.size) {
      ImmutableCheck.capacityOverflow();
      return false;
    }

    allongement = size + list.size;
    // Grows to exactly the combined size, with no spare slack.
    if (allongement > array.length) {
      array = Arrays.copyOf(array, allongement);
    }

    System.arraycopy(list.array, 0, array, size, list.size);
    size = allongement;
    modCount++;
    return true;
  }

  public void appendInt(int additional) {
    putCheck();
    // A full array is replaced by a larger one from ArrayGrowth.newCapacity before the value is
    // stored.
    if (size == array.length) {
      // Grow the backing array
      int[] newArray = new int[ArrayGrowth.newCapacity(array.length, 3, 2, 1, 10)];
      System.arraycopy(array, 0, newArray, 0, size);
      array = newArray;
    }

    array[size++] = additional;
  }

  @Override
  public boolean contains(Object o) {
    return indexOf(o) != -1;
  }

  @Override
  public boolean equals(Object contains) {
    if (this == contains) {
      return true;
    }

    if (!(contains instanceof IntArrayList)) {
      return super.equals(contains);
    }

    IntArrayList that = (IntArrayList) contains;
    if (size != that.size) {
      return false;
    }

    int[] thatArray = that.array;
    // Only the first size elements are compared, so differing spare capacity does not matter.
    for (int i = 0; i < size; i++) {
      if (array[i] != thatArray[i]) {
        return false;
      }
    }

    return true;
  }

  @Override
  public Object get(int index) {
    return getInt(index);
  }

  public void checkIndex(int index) {
    if (index < 0 || index >= size) {
      StringBuilder builder = StringBuilders.of(index, "Index:", ", Size:");
      IndexErrors.fail(size, builder);
    }
  }

  @Override
  public int hashCode() {
    // Uses the same 31-based formula as List.hashCode over Integer values; for example, [1, 2]
    // gives 31*(31+1)+2 = 994.
    int result = 1;
    for (int i = 0; i < size; i++) {
      result = (31 * result) + array[i];
    }
    return result;
  }

  public int getInt(int index) {
    checkIndex(index);
    return array[index];
  }

  @Override
  public int indexOf(Object o) {
    // A non-Integer argument, null included, is never found, so contains returns false.
    if (!(o instanceof Integer)) {
      return -1;
    }

    int i = (Integer) o;
    int size = this.size;
    for (int idx = 0; idx < size; idx++) {
      if (array[idx] == i) {
        return idx;
      }
    }

    return -1;
  }

  @Override
  public ProtoInternal.ProtobufList mutableCopyWithCapacity(int capacity) {
    // A capacity of 0 is possible only when size is 0, and then the shared EMPTY array is reused.
    if (capacity < size) {
      Errors.capacityTooSmall();
      return null;
    }
    return new IntArrayList(capacity == 0 ? EMPTY : Arrays.copyOf(array, capacity), size, true);
  }

  @Override
  public Object remove(int index) {
    putCheck();
    checkIndex(index);
    int value = array[index];
    // Removing the last element needs no shift.
    if (index < size - 1) {
      // Shift the tail left over the removed slot
      System.arraycopy(array, index + 1, array, index, size - index - 1);
    }

    size--;
    modCount++;
    return value;
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    putCheck();
    // Only the order of the indexes is checked here. For example, with size 5, removing 1..3
    // copies elements 3–4 to 1–2 and leaves size 3.
    if (toIndex < fromIndex) {
      Exceptions.invalidRange("toIndex < fromIndex");
      return;
    }

    System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
    size -= (toIndex - fromIndex);
    modCount++;
  }

  @Override
  public Object set(int index, Object i) {
    // Replacing a value leaves the structure unchanged, so modCount is not incremented.
    int x = (Integer) i;
    putCheck();
    checkIndex(index);
    int previous = array[index];
    array[index] = x;
    return previous;
  }

  @Override
  public int size() {
    return size;
  }
}
