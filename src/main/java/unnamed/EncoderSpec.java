/*
 * Abstract audio encoder settings with static full-range defaults. createDefaults reads the static
 * ranges, so the static block must assign them before it calls createDefaults.
 */
package unnamed;

import android.util.Range;

public abstract class EncoderSpec {
    public static final Range<Integer> bitrateRange;
    public static final Range<Integer> sampleRateRange;

    static {
        // The bounds 0 and Integer.MAX_VALUE are used for both the bitrate range and the
        // sample-rate range.
        Integer min = 0;
        Integer max = Integer.MAX_VALUE;
        bitrateRange = new Range(min, max);
        sampleRateRange = new Range(min, max);
        // Builds the default configuration once at class load.
        EncoderSpecImpl.Builder defaults = createDefaults();
        // Quality is raised from -1 to 0 before build, and the built result is discarded.
        defaults.quality = min;
        defaults.build();
    }

    /**
     * Returns a builder with both ranges from the static fields and -1 stored in bitrate mode,
     * channels and quality. If either range is null, it reports that range and returns null.
     */
    public static EncoderSpecImpl.Builder createDefaults() {
        EncoderSpecImpl.Builder builder = new EncoderSpecImpl.Builder();
        Integer unset = -1;
        builder.bitrateMode = unset;
        builder.channels = unset;
        builder.quality = unset;
        Range<Integer> range = bitrateRange;
        // The checks run in a fixed order, so a null bitrate is reported before sampleRate is ever
        // looked at.
        if (range != null) {
            builder.bitrate = range;
            range = sampleRateRange;
            if (range != null) {
                builder.sampleRate = range;
                return builder;
            }
            NullReporter.reportNull("Null sampleRate");
            return null;
        }
        NullReporter.reportNull("Null bitrate");
        return null;
    }

    public abstract Range<Integer> getBitrateRange();

    public abstract int getBitrateMode();

    public abstract Range<Integer> getSampleRateRange();

    public abstract int getChannels();

    public abstract int getQuality();

    public abstract static class Builder {

    }
}
