/*
 * Immutable value holding an audio layout of sample rate, channel count, frame length in
 * milliseconds and packet size in bytes. Instances compare by all four ints, hash by combining all
 * four, and print every field with its label. All four fields are public, but only sample rate and
 * channels have getters.
 */
package unnamed;

public final class CardOpusLayout {
   public final int channels;
   public final int frameMs;
   public final int packetBytes;
   public final int sampleRateHz;

   public CardOpusLayout(int sampleRateHz, int channels, int frameMs, int packetBytes) {
      this.sampleRateHz = sampleRateHz;
      this.channels = channels;
      this.frameMs = frameMs;
      this.packetBytes = packetBytes;
   }

   public final int getChannels() {
      return this.channels;
   }

   public final int getSampleRateHz() {
      return this.sampleRateHz;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (!(other instanceof CardOpusLayout)) {
            return false;
         }

         CardOpusLayout layout = (CardOpusLayout) other;
         if (this.sampleRateHz != layout.sampleRateHz) {
            return false;
         }

         if (this.channels != layout.channels) {
            return false;
         }

         if (this.frameMs != layout.frameMs) {
            return false;
         }

         return this.packetBytes == layout.packetBytes;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.packetBytes)
            + IntHashCombiner.combine(this.frameMs, IntHashCombiner.combine(this.channels, Integer.hashCode(this.sampleRateHz) * 31, 31), 31);
   }

   @Override
   public final String toString() {
      StringBuilder builder = SummaryFormatter.appendPair(this.sampleRateHz, this.channels, "CardOpusLayout(sampleRateHz=", ", channels=", ", frameMs=");
      return TextFormatter.finishPair(this.frameMs, this.packetBytes, ", packetBytes=", ")", builder);
   }
}
