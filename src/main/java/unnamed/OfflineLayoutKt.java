/*
 * Turns an offline Opus card layout into a recorder configuration: sample rate, channel count and
 * a bitrate derived from packet size and frame length.
 */
package unnamed;

public final class OfflineLayoutKt {
   public static final Recorder toRecordingConfig(CardOpusLayout layout) {
      int frameMs = layout.frameMs;
      int defaultFrameMs = 20;
      // Only a frame length of 20 ms or an unset one (0 or less) is accepted, and the layout must
      // also pass the validator.
      boolean supported = frameMs > 0 && frameMs != 20 ? false : LayoutValidator.isValid(layout);
      int channels = layout.channels;
      Integer validFrameMs = null;
      if (supported) {
         int packetBytes = layout.packetBytes;
         Integer validPacketBytes = packetBytes;
         if (packetBytes <= 0) {
            validPacketBytes = null;
         }

         // An unset packet size (0 or less) falls back to 40 bytes for mono and 80 for any other
         // channel count.
         int bytes = validPacketBytes != null ? validPacketBytes.intValue() : channels == 1 ? 40 : 80;
         Integer boxedFrameMs = frameMs;
         if (frameMs > 0) {
            validFrameMs = boxedFrameMs;
         }

         int effectiveFrameMs = validFrameMs != null ? validFrameMs.intValue() : defaultFrameMs;
         // Bitrate equals bytes times 8 bits times 1000 ms per second divided by frame ms.
         // Example: mono, no packet size, no frame length gives 40 times 8000 over 20, which is
         // 16000.
         return new Recorder(layout.sampleRateHz, channels, bytes * 8000 / effectiveFrameMs);
      }
      Logger2.log("Unsupported offline recording layout");
      return null;
   }
}
