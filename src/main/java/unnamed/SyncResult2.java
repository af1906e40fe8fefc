/*
 * Result of a sync, with three cases: the Success and Skipped singletons, and Failure carrying a
 * BleErrorCode. Success and Skipped each equal any instance of their own class and return constant
 * hash codes. Failure instances are equal when their codes are the same reference.
 */
package unnamed;

public interface SyncResult2 {
    final class Success implements SyncResult2 {
        public static final Success INSTANCE = new Success();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Any Success instance counts as equal, not just INSTANCE, which matches the constant
            // hash code below.
            if (!(o instanceof Success)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1569083205;
        }

        @Override
        public final String toString() {
            return "Success";
        }
    }

    final class Skipped implements SyncResult2 {
        public static final Skipped INSTANCE = new Skipped();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Same rule as Success: class membership alone decides equality.
            if (!(o instanceof Skipped)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1288730226;
        }

        @Override
        public final String toString() {
            return "Skipped";
        }
    }

    final class Failure implements SyncResult2 {
        public final BleErrorCode code;

        public Failure(BleErrorCode code) {
            this.code = code;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof Failure) {
                Failure other = (Failure) o;
                // Codes are compared with ==, so two failures are equal only when they hold the
                // same code object, or both hold null.
                if (code == other.code) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Equal failures share one code object, so they return the same hash.
            return code.hashCode();
        }

        @Override
        public final String toString() {
            return "Failure(code=" + code + ")";
        }
    }
}
