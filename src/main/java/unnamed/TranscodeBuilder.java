/*
 * Builder subclass whose equality also requires the other object to be a TranscodeBuilder, while
 * every instance takes its hash from fdm.a.
 */
package unnamed;

public final class TranscodeBuilder<TranscodeType> extends vmx<TranscodeBuilder<TranscodeType>, TranscodeType> {
  @Override
  public boolean equals(Object obj) {
    // Non-TranscodeBuilder objects are unequal before the superclass comparison runs.
    return obj instanceof TranscodeBuilder ? super.equals(obj) : false;
  }

  @Override
  public int hashCode() {
    return fdm.a.hashCode();
  }
}
