/*
 * Converts 24- or 32-bit fixed-point PCM in either byte order into 32-bit float samples.
 * onConfigure admits these four encodings plus 4, and for the four convertible ones answers with
 * encoding 4 at the same sample rate and channel count. queueInput widens each sample to an int
 * with its sign in bit 31 and passes it to putFixedAsFloat, which scales it and appends the float
 * bits to the output buffer.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * An {@link SampleProcessor} that converts from fixed-point PCM to float PCM.
 */
public final class FixedToFloatConverter extends BufferingAudioProcessor {

  /**
   * Raw bits of Float.NaN; putFixedAsFloat writes the bits of 0f in place of any result with
   * exactly these bits.
   */
  public static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

  /**
   * Accepts only the five listed encodings and throws AudioProcessingException carrying the input
   * format otherwise; input already at encoding 4 yields NOT_SET rather than a new format.
   */
  @Override
  public final SampleProcessor.AudioFormat2 onConfigure(SampleProcessor.AudioFormat2 inputFormat)
      throws SampleProcessor.AudioProcessingException {
    int encoding = inputFormat.encoding;
    if (encoding != 21 && encoding != 1342177280 &&
        encoding != 22 && encoding != 1610612736 &&
        encoding != 4) {
      throw new SampleProcessor.AudioProcessingException(inputFormat);
    }
    return encoding != 4
        ? new SampleProcessor.AudioFormat2(inputFormat.sampleRate, inputFormat.channelCount, 4)
        : SampleProcessor.AudioFormat2.NOT_SET;
  }

  @Override
  public final void queueInput(ByteBuffer inputBuffer) {
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    int size = limit - position;
    int encoding = pendingInputFormat.encoding;
    ByteBuffer buffer;
    switch (encoding) {
      // Each 3-byte sample grows to 4 output bytes, so 9 input bytes need a 12-byte buffer.
      case 21:
        // Little-endian 24-bit samples.
        buffer = replaceOutputBuffer((size / 3) * 4);
        for (int i = position; i < limit; i += 3) {
          int pcm24BitSample0 = inputBuffer.get(i) & 0xFF;
          int pcm24BitSample1 = inputBuffer.get(i + 1) & 0xFF;
          int pcm24BitSample2 = inputBuffer.get(i + 2) & 0xFF;
          // The three bytes fill bits 8 to 31 and the low byte stays zero, so the top byte's sign
          // bit becomes the int's sign; bytes 00 00 80 give 0x80000000, which scales to about
          // -1.0.
          int pcm32BitSample =
              (pcm24BitSample0 << 8) | (pcm24BitSample1 << 16) | (pcm24BitSample2 << 24);
          putFixedAsFloat(pcm32BitSample, buffer);
        }
        break;
      case 22:
        // Little-endian 32-bit samples.
        buffer = replaceOutputBuffer(size);
        for (int i = position; i < limit; i += 4) {
          int pcm32BitSample0 = inputBuffer.get(i) & 0xFF;
          int pcm32BitSample1 = inputBuffer.get(i + 1) & 0xFF;
          int pcm32BitSample2 = inputBuffer.get(i + 2) & 0xFF;
          int pcm32BitSample3 = inputBuffer.get(i + 3) & 0xFF;
          int pcm32BitSample =
              pcm32BitSample0 | (pcm32BitSample1 << 8) | (pcm32BitSample2 << 16) |
                  (pcm32BitSample3 << 24);
          putFixedAsFloat(pcm32BitSample, buffer);
        }
        break;
      case 1342177280:
        // Big-endian 24-bit samples.
        buffer = replaceOutputBuffer((size / 3) * 4);
        for (int i = position; i < limit; i += 3) {
          int pcm24BitSample0 = inputBuffer.get(i) & 0xFF;
          int pcm24BitSample1 = inputBuffer.get(i + 1) & 0xFF;
          int pcm24BitSample2 = inputBuffer.get(i + 2) & 0xFF;
          int pcm32BitSample =
              (pcm24BitSample2 << 8) | (pcm24BitSample1 << 16) | (pcm24BitSample0 << 24);
          putFixedAsFloat(pcm32BitSample, buffer);
        }
        break;
      case 1610612736:
        // Big-endian 32-bit samples.
        buffer = replaceOutputBuffer(size);
        for (int i = position; i < limit; i += 4) {
          int pcm32BitSample0 = inputBuffer.get(i) & 0xFF;
          int pcm32BitSample1 = inputBuffer.get(i + 1) & 0xFF;
          int pcm32BitSample2 = inputBuffer.get(i + 2) & 0xFF;
          int pcm32BitSample3 = inputBuffer.get(i + 3) & 0xFF;
          int pcm32BitSample =
              pcm32BitSample3 | (pcm32BitSample2 << 8) | (pcm32BitSample1 << 16) |
                  (pcm32BitSample0 << 24);
          putFixedAsFloat(pcm32BitSample, buffer);
        }
        break;
      default:
        Invariants.fail();
        return;
    }
    // Marks the whole input consumed, then flips the output so it reads from zero up to the bytes
    // written.
    inputBuffer.position(inputBuffer.limit());
    buffer.flip();
  }

  // Internal methods.

  public static void putFixedAsFloat(int fixedValue, ByteBuffer buffer) {
    // Scales the signed int to a float near the range -1 to 1; for example 0x40000000 gives about
    // 0.5.
    float floatValue = (float) (fixedValue * 4.656612875245797e-10);
    int floatIntValue = Float.floatToIntBits(floatValue);
    if (floatIntValue == NAN_BITS) {
      floatIntValue = Float.floatToIntBits(0f);
    }
    buffer.putInt(floatIntValue);
  }

}
