/*
 * An immutable value pairing an error code with the time in milliseconds at which it occurred.
 * Equality, hashing and text form are all built from these two fields.
 */
package unnamed;

public final class RingConnectionFailure {
    public final BleErrorCode code;

    public final long occurredAtMillis;

    public RingConnectionFailure(BleErrorCode code, long occurredAtMillis) {
        this.code = code;
        this.occurredAtMillis = occurredAtMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RingConnectionFailure)) {
            return false;
        }
        RingConnectionFailure that = (RingConnectionFailure) other;
        if (this.code != that.code) {
            return false;
        }
        return this.occurredAtMillis == that.occurredAtMillis;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the code's hash plus the long hash of the time; a code hash of 2
        // and a time of 5 give 62 + 5 = 67. A null code throws here.
        int result = this.code.hashCode() * 31;
        return result + Long.hashCode(this.occurredAtMillis);
    }

    @Override
    public final String toString() {
        // Produces text such as RingConnectionFailure(code=X, occurredAtMillis=123).
        StringBuilder sb = new StringBuilder("RingConnectionFailure(code=");
        sb.append(this.code);
        sb.append(", occurredAtMillis=");
        sb.append(this.occurredAtMillis);
        sb.append(")");
        return sb.toString();
    }
}
