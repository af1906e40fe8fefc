/*
 * Holds a parsed time-signal command's PTS time and playback position in microseconds, with a
 * static parser for its 33-bit PTS field.
 */
package unnamed;

public final class TimeSignalCommand extends BaseModule {
  public final long ptsTime;
  public final long playbackPositionUs;

  public TimeSignalCommand(long ptsTime, long playbackPositionUs) {
    this.ptsTime = ptsTime;
    this.playbackPositionUs = playbackPositionUs;
  }

  // reads a 33-bit PTS; returns the "time unset" marker when no time is specified
  public static long parsePtsTime(long ptsAdjustment, SampleBuffer buffer) {
    // The first byte's top bit is the time-specified flag, and its lowest bit is PTS bit 32. The
    // next four bytes give the low 32 bits.
    long firstByte = buffer.readUnsignedByte();
    if ((firstByte & 128) != 0) {
      // Adding the adjustment can carry past 33 bits, so the sum wraps modulo 2^33; for example,
      // 2^33 − 1 plus 1 gives 0.
      return ((((firstByte & 1) << 32) | buffer.readUnsignedInt()) + ptsAdjustment) & 8589934591L;
    }
    return -9223372036854775807L;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("SCTE-35 TimeSignalCommand { ptsTime=").append(this.ptsTime)
        .append(", playbackPositionUs= ");
    return StringBuilders.appendAndToString(this.playbackPositionUs, " }", builder);
  }
}
