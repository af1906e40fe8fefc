package unnamed;

import java.util.Arrays;

/**
 * Maps int keys to values using parallel arrays that are kept sorted by key. Slots holding
 * the deleted-entry sentinel count as empty and may be reused by {@link #put(int, Object)}.
 */
public final class SparseMap<E> implements Cloneable {

  public SparseMap() {
    this(0);
  }

  public int[] keys;

  public Object[] values;

  public int size;

  @Override
  @SuppressWarnings("unchecked")
  /** Creates and returns a copy of this map with copied key and value arrays. */
  public SparseMap<E> clone() {
    try {
      // super.clone() copies the fields shallowly. The arrays are then copied so puts on either
      // map stay separate, but the value objects themselves are shared.
      SparseMap<E> clone = (SparseMap<E>) super.clone();
      clone.keys = this.keys.clone();
      clone.values = this.values.clone();
      return clone;
    } catch (CloneNotSupportedException cnse) {
      // Cannot happen, since the class implements Cloneable. The exception is rethrown unchecked
      // all the same.
      throw sneakyThrow(cnse);
    }
  }

  /**
   * Creates a new map containing no mappings. The requested capacity is not used; the
   * arrays always start at the same size.
   */
  public SparseMap(int initialCapacity) {
    // Picks the smallest (2^e - 12) that is at least 40 bytes. e = 4 gives 4, e = 5 gives 20, e =
    // 6 gives 52, so capacity is 52 / 4 = 13 slots.
    int exponent = 4;
    int byteSize;
    while (true) {
      byteSize = 40;
      if (exponent >= 32) {
        break;
      }
      byteSize = (1 << exponent) - 12;
      if (40 <= byteSize) {
        break;
      }
      exponent++;
    }
    int capacity = byteSize / 4;
    this.keys = new int[capacity];
    this.values = new Object[capacity];
    this.size = 0;
  }

  /**
   * Gets the Map value mapped from the specified key, or {@code null}
   * if no such mapping has been made.
   */
  public E get(int key) {
    int i = EmptyObjects.binarySearch(this.size, key, this.keys);
    // A slot holding the DELETED sentinel reads as absent.
    if (i < 0 || this.values[i] == SparseMapSentinels.DELETED) {
      return null;
    } else {
      @SuppressWarnings("unchecked")
      E value = (E) this.values[i];
      return value;
    }
  }

  /**
   * Adds a mapping from the specified key to the specified value,
   * replacing the previous mapping from the specified key if there
   * was one.
   */
  public void put(int key, E value) {
    int i = EmptyObjects.binarySearch(this.size, key, this.keys);

    if (i >= 0) {
      this.values[i] = value;
    } else {
      // A miss returns the complement of the insertion point, and ~ recovers that point.
      i = ~i;
      // A deleted slot at the insertion point is reused in place. Sort order holds and size is
      // unchanged.
      if (i < this.size && this.values[i] == SparseMapSentinels.DELETED) {
        this.keys[i] = key;
        this.values[i] = value;
        return;
      }

      if (this.size >= this.keys.length) {
        // Grow to the next size of the form (2^k - 12) bytes
        int n = (this.size + 1) * 4;
        for (int exponent = 4; exponent < 32; exponent++) {
          int candidate = (1 << exponent) - 12;
          if (n <= candidate) {
            n = candidate;
            break;
          }
        }
        n = n / 4;
        this.keys = Arrays.copyOf(this.keys, n);
        this.values = Arrays.copyOf(this.values, n);
      }

      // Entries from i up to size move one slot right, so the new key lands at i and keys stay
      // sorted.
      if (this.size - i != 0) {
        ArrayCopies.copyInts(i + 1, i, this.size, this.keys, this.keys);
        ArrayCopies.copyObjects(i + 1, i, this.size, this.values, this.values);
      }
      this.keys[i] = key;
      this.values[i] = value;
      this.size++;
    }
  }

  /**
   * Returns the value stored in the {@code index}th slot.
   *
   * @throws ArrayIndexOutOfBoundsException if the {@code index} is not below the
   *                                        length of the value array
   */
  @SuppressWarnings("unchecked")
  public E valueAt(int index) {
    if (index >= this.values.length) {
      throw new ArrayIndexOutOfBoundsException();
    }
    return (E) this.values[index];
  }

  /**
   * Returns a string representation of this map. For example, a mapping of key 1 to
   * value 2 and key 3 to value 4 would yield the string "{1=2, 3=4}".
   */
  @Override
  public String toString() {
    if (this.size <= 0) {
      return "{}";
    }
    // Presizes the buffer at 28 characters per entry.
    StringBuilder buffer = new StringBuilder(this.size * 28);
    buffer.append('{');
    for (int i = 0; i < this.size; i++) {
      if (i > 0) {
        buffer.append(", ");
      }
      int key = this.keys[i];
      buffer.append(key);
      buffer.append('=');
      Object value = this.valueAt(i);
      // A map that holds itself prints "(this Map)" instead of recursing without end.
      if (value != this) {
        buffer.append(value);
      } else {
        buffer.append("(this Map)");
      }
    }
    buffer.append('}');
    return buffer.toString();
  }

  /** Rethrows the given throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Inferring T as unchecked lets a checked exception escape undeclared. Callers write throw so
    // the compiler sees the branch end.
    throw (T) thrown;
  }
}
