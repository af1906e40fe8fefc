/*
 * Wraps a processed image packet as a capture-processor input, with output file options reported
 * as null.
 */
package unnamed;

public final class PacketInput extends CaptureProcessor.In {
  public final ProcessedImage packet;

  @Override
  public final TrackAnimationState.FileOptions getOutputFileOptions() {
    return null;
  }

  @Override
  public final ProcessedImage getPacket() {
    return packet;
  }

  /**
   * Returns true for the same instance, and false when the other object is not a
   * CaptureProcessor.In or holds a different packet.
   */
  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    if (obj instanceof CaptureProcessor.In) {
      CaptureProcessor.In that = (CaptureProcessor.In) obj;
      if (packet.equals(that.getPacket())) {
        that.getOutputFileOptions();
        throw null;
      }
    }

    return false;
  }

  @Override
  public final int hashCode() {
    packet.hashCode();
    throw null;
  }

  @Override
  public final String toString() {
    // The options part is printed as the literal null, matching getOutputFileOptions.
    return "In{packet=" + packet + ", outputFileOptions=" + null + "}";
  }

  public PacketInput(ProcessedImage packet, TrackAnimationState.FileOptions outputFileOptions) {
    // The output file options are never taken over, so both paths end in a null error.
    if (packet != null) {
      this.packet = packet;
      NullChecks.nullPointer("Null outputFileOptions");
      throw null;
    }
    NullChecks.nullPointer("Null packet");
    throw null;
  }

}
