package unnamed;

/**
 * Byte string over the first {@code length} bytes of an array.
 */
public final class BoundedByteString extends ArrayByteString {
  /**
   * Bytes past this length in the array are ignored.
   */
  public final int boundedLength;

  public BoundedByteString(byte[] bytes, int length) {
    super(bytes);
    // Fails unless 0 <= length <= bytes.length.
    ByteStringBase.checkRange(0, length, bytes.length);

    this.boundedLength = length;
  }

  /**
   * Gets the byte at the given index, reporting indices that are out of bounds.
   *
   * @param index index of byte
   * @return the value, or 0 after reporting a bad index
   */
  @Override
  public final byte byteAt(final int index) {
    int length = this.boundedLength;
    // One sign test catches both index < 0 and index >= length.
    if ((length - (index + 1) | index) < 0) {
      if (index < 0) {
        Errors.fail(IndexMessage.format(index, "Index < 0: "));
        return 0;
      }
      Errors.fail(RangeMessage.format(index, length, "Index > length: ", ", "));
      return 0;
    }
    return bytes[index];
  }

  @Override
  public final byte internalByteAt(int index) {
    // There is no check against boundedLength, only the array's own bounds. Callers must keep
    // index below size().
    return bytes[index];
  }

  @Override
  public final int size() {
    return boundedLength;
  }
}
