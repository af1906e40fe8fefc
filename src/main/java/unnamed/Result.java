/*
 * Two-case outcome type: a stateless Success singleton, and a Failure carrying a BleErrorCode.
 * Both cases override equals, hashCode and toString, so outcomes compare by value.
 */
package unnamed;

public interface Result {
    public static final class Success implements Result {
        public static final Result.Success INSTANCE = new Result.Success();

        @Override // java.lang.Object
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Any Success equals any other Success, so the fixed hash below stays consistent with
            // equals.
            return !(other instanceof Result.Success) ? false : true;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return 1183563402;
        }

        @Override // java.lang.Object
        public final String toString() {
            return "Success";
        }
    }

    public static final class Failure implements Result {
        public final BleErrorCode code;

        public Failure(BleErrorCode errorCode) {
            this.code = errorCode;
        }

        @Override // java.lang.Object
        public final boolean equals(Object other) {
            if (this != other) {
                // Codes are compared with ==, so two failures match only when they hold the
                // identical code object; hashCode follows the code, keeping equal failures on
                // equal hashes.
                return (other instanceof Result.Failure) && this.code == ((Result.Failure) other).code;
            }
            return true;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return this.code.hashCode();
        }

        @Override // java.lang.Object
        public final String toString() {
            return "Failure(code=" + this.code + ")";
        }
    }
}
