/*
 * Three-way result type: a shared Done marker, a shared Loading marker, and a Failure that carries
 * error detail.
 */
package unnamed;

public abstract class Outcome {
    public static final class Done extends Outcome {
        /**
         * One shared instance, so Done results can be compared by identity.
         */
        public static final Done INSTANCE = new Done();
    }

    public static final class Failure extends Outcome {
        public final ErrorDetail payload;

        public Failure(ErrorDetail errorDetail) {
            this.payload = errorDetail;
        }
    }

    public static final class Loading extends Outcome {
        public static final Loading INSTANCE = new Loading();
    }
}
