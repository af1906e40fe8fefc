/*
 * Holds a sample count, its length in seconds at a fixed 16 kHz rate, and mutable marker and
 * position fields.
 */
package unnamed;

public final class AudioDuration {
    private static final double SAMPLE_RATE = 16000.0d;
    public Integer marker;
    public double position;
    public final int sampleCount;
    public final double seconds;

    public AudioDuration(int sampleCount) {
        this.sampleCount = sampleCount;
        // Example: 24000 samples give 24000 / 16000.0 = 1.5 seconds.
        this.seconds = sampleCount / SAMPLE_RATE;
    }
}
