/*
 * Interface for splitting what is left of a total into parts. The nested implementation gives two
 * near-equal halves.
 */
package unnamed;

public interface RangeSplitter {
    int[] split(int total, int taken);

    final class EqualRangeSplitter implements RangeSplitter {
        // Splits what is left of total into two halves; the first half gets the odd unit
        @Override
        public final int[] split(int total, int taken) {
            int allocatable = total - taken;
            int base = allocatable / 2;
            int remainder = allocatable % 2;
            int[] result = new int[2];
            for (int i = 0; i < 2; i++) {
                // For example, total 7 with taken 2 leaves 5, which gives [3, 2]. When taken is
                // larger than total, both parts are 0.
                result[i] = base < 0 ? 0 : (i < remainder ? 1 : 0) + base;
            }
            return result;
        }

        /**
         * The class has no state, so all instances are equal and share one constant hash code.
         */
        @Override
        public final boolean equals(Object object) {
            return object instanceof EqualRangeSplitter;
        }

        @Override
        public final int hashCode() {
            return -2;
        }
    }
}
