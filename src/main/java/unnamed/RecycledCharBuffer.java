/*
 * Growable char buffer for building strings: append copies text into chars and advances length,
 * growing the array when needed, and recycle offers the array to a shared pool. chars must be set
 * before use, since ensureCapacity and recycle both dereference it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import kotlin.Unit;

public final class RecycledCharBuffer {
  public char[] chars;
  public int length;

  /**
   * Grows to the larger of the needed size and twice the current length. For example, length 10,
   * extra 3 and a 12-char array give a new array of 20. Because the check uses <=, the array also
   * grows when the text would fill it exactly.
   */
  public final void ensureCapacity(int currentLength, int extra) {
    int newSize = currentLength + extra;
    char[] current = this.chars;
    if (current.length <= newSize) {
      int doubled = currentLength * 2;
      this.chars = Arrays.copyOf(current, newSize < doubled ? doubled : newSize);
    }
  }

  public final void recycle() {
    CharArrayPool pool = CharArrayPool.INSTANCE;
    char[] buffer = this.chars;
    Objects.requireNonNull(pool);
    Objects.requireNonNull(buffer);
    synchronized (pool) {
      // The array is pooled only while the pool total stays under MAX_SIZE. Holding the pool's
      // lock keeps size and the deque consistent across threads.
      if (pool.size + buffer.length < PoolLimits.MAX_SIZE) {
        pool.size += buffer.length;
        pool.arrays.addLast(buffer);
      }
      Unit unit = Unit.INSTANCE;
    }
  }

  public final void append(String str) {
    Objects.requireNonNull(str);
    int added = str.length();
    if (added == 0) {
      return;
    }
    ensureCapacity(this.length, added);
    char[] chars = this.chars;
    int offset = this.length;
    str.getChars(0, str.length(), chars, offset);
    this.length += added;
  }

  public final void appendLong(long value) {
    append(String.valueOf(value));
  }

  @Override
  public final String toString() {
    return new String(this.chars, 0, this.length);
  }
}
