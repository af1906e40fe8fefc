/*
 * Builds an audio filter string for input id that resamples to 22050 Hz mono and restarts
 * timestamps at zero.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class AudioResampleFilter implements Function1 {
  @Override
  public final Object invoke(Object o) {
    int id = (Integer) o;
    return StringFormat.format(
        id,
        id,
        "[",
        ":a]aresample=22050,aformat=channel_layouts=mono,asetpts=PTS-STARTPTS[a",
        "]");
  }
}
