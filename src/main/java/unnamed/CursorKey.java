/*
 * Value key that wraps one CursorType. The hash comes from that type, and equality uses the same
 * field, so the key behaves consistently in hash-based maps and sets.
 */
package unnamed;

public final class CursorKey {
  public final CursorType cursorType;

  public CursorKey(CursorType cursorType) {
    this.cursorType = cursorType;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof CursorKey) {
        CursorKey other = (CursorKey) obj;
        // The comparison uses reference equality (==) rather than equals(), so only the identical
        // CursorType instance matches.
        if (this.cursorType == other.cursorType) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return this.cursorType.hashCode();
  }

  @Override
  public final String toString() {
    return "Cursor(cursorType=" + this.cursorType + ")";
  }
}
