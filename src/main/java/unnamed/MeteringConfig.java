/*
 * Metering regions sorted into average, center and spot lists, plus a timeout, assembled through
 * the nested Builder. A mode is a bit mask (1 average, 2 center, 4 spot), so one call can put a
 * region in several lists. The config keeps unmodifiable views of the builder's lists rather than
 * copies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MeteringConfig {
    public final List<MeteringRegion> averageModes;
    public final List<MeteringRegion> centerModes;
    public final List<MeteringRegion> spotModes;
    public final long timeoutMillis;

    public static final class Builder {
        public final ArrayList averageRegions = new ArrayList<>();
        public final ArrayList centerRegions = new ArrayList<>();
        public final ArrayList spotRegions = new ArrayList<>();
        public long timeoutMillis;

        public Builder(MeteringConfig config) {
            // The 5000 ms default is replaced right away by the source config's timeout.
            long timeout = 5000L;
            this.timeoutMillis = timeout;
            this.averageRegions.addAll(config.averageModes);
            this.centerRegions.addAll(config.centerModes);
            this.spotRegions.addAll(config.spotModes);
            timeout = config.timeoutMillis;
            this.timeoutMillis = timeout;
        }

        public Builder(MeteringRegion region) {
            long timeout = 5000L;
            this.timeoutMillis = timeout;
            // Mode 1 puts the starting region in the average list only.
            this.addMode(region, 1);
        }

        public final void addMode(MeteringRegion region, int mode) {
            // Accepts 1 to 7, which covers every non-empty mix of the three bits; 0 or 8 fail the
            // check. Example: mode 5 (1 plus 4) adds the region to the average and spot lists.
            boolean validRange = false;
            if (mode >= 1) {
                int upperBound = 7;
                if (mode <= upperBound) {
                    validRange = true;
                }
            }
            Checks.check("Invalid metering mode ".concat(String.valueOf(mode)), validRange);
            int averageMask = 1;
            if ((averageMask & mode) != 0) {
                this.averageRegions.add(region);
            }
            int centerMask = 2;
            if ((centerMask & mode) != 0) {
                this.centerRegions.add(region);
            }
            int spotMask = 4;
            if ((mode & spotMask) != 0) {
                this.spotRegions.add(region);
            }
        }

        /**
         * There is no range check here. Each set bit clears its whole list, so mode 0 changes
         * nothing and mode 7 empties all three.
         */
        public final void removeMode(int mode) {
            int averageMask = 1;
            if ((averageMask & mode) != 0) {
                this.averageRegions.clear();
            }
            int centerMask = 2;
            if ((centerMask & mode) != 0) {
                this.centerRegions.clear();
            }
            int spotMask = 4;
            if ((mode & spotMask) != 0) {
                this.spotRegions.clear();
            }
        }
    }

    public MeteringConfig(Builder builder) {
        // These are views over the builder's lists, so later changes made through the builder show
        // through in this config.
        this.averageModes = Collections.unmodifiableList(builder.averageRegions);
        this.centerModes = Collections.unmodifiableList(builder.centerRegions);
        this.spotModes = Collections.unmodifiableList(builder.spotRegions);
        this.timeoutMillis = builder.timeoutMillis;
    }
}
