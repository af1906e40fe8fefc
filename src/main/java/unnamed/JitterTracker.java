/*
 * Tracks how regular a series of timestamp samples is through JitterWindow. The window learns a
 * baseline interval from its first two samples, then flags later intervals that stray from it in a
 * ring of 15 slots. A window counts as stable once it has seen more than 15 samples and no slot is
 * flagged.
 */
package unnamed;

import java.util.Arrays;

public final class JitterTracker {
    public JitterWindow current;
    public JitterWindow previous;
    public boolean started;
    public long sampleCount;
    public int lastState;

    public static final class JitterWindow {
        public long firstSample;
        public long baseline;
        public long lastSample;
        public long count;
        public long inlierCount;
        public long deltaSum;
        public int outlierCount;
        /**
         * One flag per ring slot; addSample and reset keep outlierCount equal to the number of
         * true flags.
         */
        public final boolean[] outlierFlags = new boolean[15];

        public final boolean isStable() {
            return this.count > 15 && this.outlierCount == 0;
        }

        public final void addSample(long j) {
            long j2 = this.count;
            if (j2 == 0) {
                this.firstSample = j;
            } else if (j2 == 1) {
                // The second sample fixes the baseline as the first interval and counts it as the
                // first inlier.
                long j3 = j - this.firstSample;
                this.deltaSum = j3;
                this.baseline = j3;
                this.inlierCount = 1L;
            } else {
                long j4 = j - this.lastSample;
                // The slot is count modulo 15, so the seventeenth sample (count 16) reuses slot 1
                // and replaces its flag.
                int i2 = (int) (j2 % 15);
                // The tolerance is 1,000,000 either way: a baseline of 16,000,000 accepts
                // intervals from 15,000,000 to 17,000,000.
                if (Math.abs(j4 - this.baseline) <= 1000000L) {
                    this.inlierCount++;
                    this.deltaSum += j4;
                    if (this.outlierFlags[i2]) {
                        this.outlierFlags[i2] = false;
                        this.outlierCount--;
                    }
                } else if (!this.outlierFlags[i2]) {
                    this.outlierFlags[i2] = true;
                    this.outlierCount++;
                }
            }
            this.count++;
            this.lastSample = j;
        }

        /**
         * firstSample, baseline and lastSample are left as they are; with count back at 0, the
         * next two samples overwrite them.
         */
        public final void reset() {
            this.count = 0L;
            this.inlierCount = 0L;
            this.deltaSum = 0L;
            this.outlierCount = 0;
            Arrays.fill(this.outlierFlags, false);
        }
    }
}
