/*
 * Decodes still images from the heap array behind an input buffer into a bitmap, using the
 * StringConcatKt helper. decode stores the bitmap and the input's timestamp in the output and
 * returns a failure object instead of throwing, with null meaning success. FormatSupportChecker
 * reports, per MIME type and SDK level, what the decoder can handle.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class ByteBufferDecoder extends BufferedDecoder implements ImageFrameDecoder {
  public final StringConcatKt decoder;

  public ByteBufferDecoder(StringConcatKt decoder) {
    super(new DecoderInput[1], new BitmapOutput[1]);
    this.decoder = decoder;
  }

  @Override
  public final DecoderInput createInputBuffer() {
    return new DecoderInput(1);
  }

  @Override
  public final DecoderOutput createOutputBuffer() {
    return new DecoderBitmapOutput(this);
  }

  @Override
  public final DecoderFailure createDecodeException(Throwable error) {
    return new ImageDecodeFailure("Unexpected decode error", error);
  }

  @Override
  public final DecoderFailure decode(DecoderInput inputBuffer, DecoderOutput outputBuffer, boolean reset) {
    BitmapOutput outputDirect = (BitmapOutput) outputBuffer;
    try {
      ByteBuffer data = inputBuffer.data;
      Objects.requireNonNull(data);
      // The helper receives only a bare array and a length, so the data must sit in a heap array
      // that starts at index zero; direct or offset buffers fail these checks.
      Assertions2.checkState(data.hasArray());
      Assertions2.checkArgument(data.arrayOffset() == 0);
      // The byte count is remaining(), and the helper reads from the start of the array.
      outputDirect.bitmap = decoder.decode(data.remaining(), data.array());
      outputDirect.timeUs = inputBuffer.timeUs;
    } catch (ImageDecodeFailure e) {
      // Decode failures become the return value, not a thrown exception.
      return e;
    }
    return null;
  }

  public static final class FormatSupportChecker implements ImageFrameDecoder.Factory {

    public final StringConcatKt decoder;

    public FormatSupportChecker() {
      decoder = new StringConcatKt();
    }

    /**
     * The first value passed to l.s is 4 for JPEG, PNG, WebP and BMP, for HEIC or HEIF from SDK
     * 26, and for AVIF from SDK 34. It is 1 for any other type that passes the jwl.j check, and 0
     * for a null type or one that fails it. For example, image/avif on SDK 33 breaks out of the
     * switch and gets 1.
     */
    public final int supportsFormat(Descriptor descriptor) {
      String sampleMimeType = descriptor.sampleMimeType;
      if (sampleMimeType != null && jwl.j(sampleMimeType)) {
        int sdkInt = PlatformVersion.SDK_INT;
        switch (sampleMimeType) {
          case "image/jpeg":
          case "image/png":
          case "image/webp":
          case "image/bmp":
            return androidx.media3.exoplayer.l.s(4, 0, 0, 0);
          case "image/heic":
          case "image/heif":
            if (sdkInt >= 26) {
              return androidx.media3.exoplayer.l.s(4, 0, 0, 0);
            }
            break;
          case "image/avif":
            if (sdkInt >= 34) {
              return androidx.media3.exoplayer.l.s(4, 0, 0, 0);
            }
            break;
          default:
            break;
        }
        return androidx.media3.exoplayer.l.s(1, 0, 0, 0);
      }
      return androidx.media3.exoplayer.l.s(0, 0, 0, 0);
    }
  }
}
