/*
 * Holds its own 57-byte copy of input bytes; the one-argument form requires exactly 57 bytes.
 */
package unnamed;

public final class FixedBuffer57 extends FlagOption {
  public final byte[] buffer;

  public FixedBuffer57(byte[] bArr) {
    this(checkedLength(bArr), 0);
  }

  public FixedBuffer57(byte[] bArr, int i) {
    super(false);
    byte[] bArr2 = new byte[57];
    this.buffer = bArr2;
    // Copies 57 bytes starting at offset i; a source shorter than i + 57 makes arraycopy throw
    // IndexOutOfBoundsException.
    System.arraycopy(bArr, i, bArr2, 0, 57);
  }

  // Rejects the input before any copying takes place.
  private static byte[] checkedLength(byte[] bArr) {
    if (bArr.length != 57) {
      Logger2.log("'buf' must have length 57");
      throw null;
    }
    return bArr;
  }
}
