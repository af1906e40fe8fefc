/*
 * Computes a power-of-two downsampling factor from the decoder's image width and a target size.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SampleSizeCalculator implements Function0 {
  public final RotatingTileDecoder decoder;

  public final float targetSize;

  public SampleSizeCalculator(RotatingTileDecoder decoder, float targetSize) {
    this.decoder = decoder;
    this.targetSize = targetSize;
  }

  @Override
  public Object invoke() {
    int imageWidth = decoder.getImageWidth();
    int sampleSize = 1;
    // The target is truncated to int; for example, with width 1000 and target 200, 500 and 250
    // both pass, 125 fails, so the result is 4.
    int targetLen = (int)targetSize;

    // Keep doubling while the width halved once more still reaches the target.
    while((float)imageWidth / (float)(2 * sampleSize) >= (float)targetLen) {
      sampleSize *= 2;
    }

    return sampleSize;
  }
}
