/*
 * Immutable encoder config pairing a capture frame rate with a temporal layer count, with
 * value-based equals, hashCode and a readable toString.
 */
package unnamed;

public final class SmtaCaptureConfig implements VideoEncoder.EncoderConfig {
    public final float captureFrameRate;
    public final int temporalLayerCount;

    public SmtaCaptureConfig(float f, int i) {
        this.captureFrameRate = f;
        this.temporalLayerCount = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null is rejected first, and the getClass comparison means only exact SmtaCaptureConfig
        // instances can match.
        if (obj == null || SmtaCaptureConfig.class != obj.getClass()) {
            return false;
        }
        SmtaCaptureConfig smtaCaptureConfig = (SmtaCaptureConfig) obj;
        if (this.captureFrameRate == smtaCaptureConfig.captureFrameRate && this.temporalLayerCount == smtaCaptureConfig.temporalLayerCount) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds the float hash h to 527, which is 17 * 31, then multiplies by 31 and adds the layer
        // count; with 2 layers this gives (h + 527) * 31 + 2.
        return (Float.valueOf(this.captureFrameRate).hashCode() + 527) * 31 + this.temporalLayerCount;
    }

    @Override
    public final String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.temporalLayerCount;
    }
}
