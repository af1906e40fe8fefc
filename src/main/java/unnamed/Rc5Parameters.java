/*
 * Stores its own copy of an RC5 key of at most 255 bytes together with a round count, so later
 * changes to the caller's array do not reach it.
 */
package unnamed;

public final class Rc5Parameters implements ComparableKey {
  public final byte[] key;

  public final int rounds;

  public Rc5Parameters(byte[] bArr, int i) {
    if (bArr.length > 255) {
      Logger2.log("RC5 key length can be no greater than 255");
      throw null;
    }
    this.key = new byte[bArr.length];
    this.rounds = i;
    System.arraycopy(bArr, 0, this.key, 0, bArr.length);
  }
}
