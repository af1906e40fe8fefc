/*
 * Abstract base for stream extraction that keeps per-stream progress (page header, granule values,
 * positions, setup data, seek map) and leaves the actual reading to subclasses through readGranule
 * and readPacket. reset clears that progress, either fully or partially, and setGranule overwrites
 * the current granule.
 */
package unnamed;

import java.io.IOException;

public abstract class BaseExtractor {

  /**
   * Holder for setup results that readPacket may fill in; reset(true) replaces it with a fresh
   * empty instance.
   */
  public static final class SeekSetup {
    public k6h metadata;
    public uug.a format;
  }

  /**
   * Seek map for input that cannot seek: a reports -1 for any input, b returns a fixed constant,
   * and c ignores the position it is given.
   */
  public static final class UnseekableSeekMap implements ono {
    @Override
    public final long a(g0g input) {
      return -1L;
    }

    @Override
    public final uws b() {
      return new uws.b(-9223372036854775807L);
    }

    @Override
    public final void c(long position) {}
  }

  public yex trackOutput;
  public h0g output;
  public final mno pageHeader = new mno();
  public SeekSetup setupState = new SeekSetup();
  public long payloadStart;
  public int segmentCount;
  public long granule;
  public long lastGranule;
  public long pendingPosition;
  public int pageIndex;
  public boolean seekable;
  public boolean endOfStream;
  public ono seekMap;

  public abstract long readGranule(y8p sampleBuffer);

  public abstract boolean readPacket(
      y8p sampleBuffer, long position, SeekSetup setup) throws IOException;

  /**
   * full=true also discards setupState and payloadStart, so reading starts again at pageIndex 0;
   * full=false keeps them and resumes at pageIndex 1.
   */
  public void reset(boolean full) {
    if (full) {
      setupState = new SeekSetup();
      payloadStart = 0L;
      pageIndex = 0;
    } else {
      pageIndex = 1;
    }
    pendingPosition = -1L;
    granule = 0L;
  }

  public void setGranule(long g) {
    granule = g;
  }
}
