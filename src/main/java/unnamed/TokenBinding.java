/*
 * Parcelable token-binding value made of a status and an optional string. The constructor parses
 * the status from its wire name and turns an unknown name into IllegalArgumentException. Equality
 * and hashing cover both fields, and writeToParcel stores the status wire name and the value as
 * fields 2 and 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TokenBinding extends ZeroContentsParcelable {
    public final TokenBindingStatus status;
    public final String value;

    static {
        new TokenBinding("supported", null);
        new TokenBinding("not-supported", null);
    }

    public static final Parcelable.Creator<TokenBinding> CREATOR = new StringPairCreator3();

    public static final class TokenBindingException extends Exception {
        public TokenBindingException(String message) {
            super(message);
        }
    }

    /**
     * For example, "present" maps to PRESENT, while "foo" raises TokenBindingException, which is
     * rethrown below as IllegalArgumentException with it as the cause.
     */
    public TokenBinding(String statusString, String value) {
        Preconditions5.checkNotNull(statusString);
        try {
            this.status = TokenBindingStatus.fromWireName(statusString);
            this.value = value;
        } catch (TokenBindingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (!(other instanceof TokenBinding)) {
            return false;
        }
        TokenBinding that = (TokenBinding) other;
        // Both fields are compared through ObjectEquality.equal, and any object that is not a
        // TokenBinding, null included, is unequal.
        return ObjectEquality.equal(this.status, that.status) && ObjectEquality.equal(this.value, that.value);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Arrays.hashCode accepts a null value and hashes it as 0.
        return Arrays.hashCode(new Object[]{this.status, this.value});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // finishHeader receives the position that beginHeader returned, and the two fields are
        // written between those calls.
        int beginObjectHeader = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeString(dest, 2, this.status.wireName);
        ParcelWriter.writeString(dest, 3, this.value);
        ParcelWriter.finishHeader(dest, beginObjectHeader);
    }

    /**
     * The allowed statuses with their wire names; the enum is also Parcelable and writes only its
     * wire name.
     */
    public enum TokenBindingStatus implements Parcelable {
        PRESENT("present"),
        SUPPORTED("supported"),
        NOT_SUPPORTED("not-supported");

        public static final Parcelable.Creator<TokenBindingStatus> CREATOR = new TokenBindingStatusCreator();
        public final String wireName;

        TokenBindingStatus(String wireName) {
            this.wireName = wireName;
        }

        /**
         * Linear search that needs an exact, case-sensitive match on the wire name; no match
         * throws.
         */
        public static TokenBindingStatus fromWireName(String wireName) throws TokenBindingException {
            for (TokenBindingStatus bindingStatus : values()) {
                if (wireName.equals(bindingStatus.wireName)) {
                    return bindingStatus;
                }
            }
            throw new TokenBindingException(LogFormatter.format("TokenBindingStatus ", wireName, " not supported"));
        }

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        @Override // java.lang.Object
        public final String toString() {
            // Gives the wire name, for example "not-supported" for NOT_SUPPORTED.
            return this.wireName;
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.wireName);
        }
    }
}
