/*
 * Parcelable set of authenticator selection options: an attachment type, transports, a
 * resident-key flag and a resident-key policy, each of which may be null. The constructor parses
 * the string forms into their types. Equality, hashing and parceling all use the policy derived by
 * getResidentKey instead of the raw field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class AuthenticatorCriteria extends ZeroContentsParcelable {
    public static final Parcelable.Creator<AuthenticatorCriteria> CREATOR = new AuthenticatorCriteriaCreator();
    public final AttachmentType attachment;
    public final Transports transports;
    public final Boolean requireResidentKey;
    public final ResidentKeyPolicy residentKey;

    /**
     * A null string leaves its field null. A non-null string that any parser rejects surfaces as
     * an IllegalArgumentException wrapping the parse error.
     */
    public AuthenticatorCriteria(String attachmentName, Boolean requireResidentKey, String transportsName, String residentKeyName) {
        ResidentKeyPolicy residentKeyRequirement = null;
        try {
            this.attachment = attachmentName == null ? null : AttachmentType.a(attachmentName);
            this.requireResidentKey = requireResidentKey;
            this.transports = transportsName == null ? null : Transports.a(transportsName);
            this.residentKey = residentKeyName != null ? ResidentKeyPolicy.a(residentKeyName) : residentKeyRequirement;
        } catch (AttachmentType.AttachmentParseException | TransportParseException | ResidentKeyPolicy.ResidentKeyParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Because the derived policy is compared, an object with flag true and no policy string equals
     * one with flag true and the required policy given explicitly.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthenticatorCriteria)) {
            return false;
        }
        AuthenticatorCriteria authenticatorCriteria = (AuthenticatorCriteria) obj;
        return Equality.a(attachment, authenticatorCriteria.attachment) && Equality.a(requireResidentKey, authenticatorCriteria.requireResidentKey) && Equality.a(transports, authenticatorCriteria.transports) && Equality.a(getResidentKey(), authenticatorCriteria.getResidentKey());
    }

    /**
     * Hashes the same four values that equals compares, derived policy included, so equal objects
     * give equal hashes.
     */
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{attachment, requireResidentKey, transports, getResidentKey()});
    }

    // Falls back to the boolean flag when no requirement value was given.
    public final ResidentKeyPolicy getResidentKey() {
        ResidentKeyPolicy residentKeyRequirement = residentKey;
        if (residentKeyRequirement != null) {
            return residentKeyRequirement;
        }
        Boolean bool = requireResidentKey;
        if (bool == null) {
            return null;
        }
        // A false flag gives null, the same as a missing flag. Only true maps to
        // RESIDENT_KEY_REQUIRED.
        return bool.booleanValue() ? ResidentKeyPolicy.RESIDENT_KEY_REQUIRED : null;
    }

    /**
     * Fields 2 to 5 are written between the header returned by p and the closing q call, which
     * must stay paired. Field 5 holds the derived policy, so a true flag with no policy string
     * still writes the required value.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int p = ParcelWriter.p(parcel, 20293);
        AttachmentType attachmentType = attachment;
        ParcelWriter.j(parcel, 2, attachmentType == null ? null : attachmentType.a);
        ParcelWriter.a(parcel, 3, requireResidentKey);
        Transports transports = this.transports;
        ParcelWriter.j(parcel, 4, transports == null ? null : transports.a);
        ParcelWriter.j(parcel, 5, getResidentKey() != null ? getResidentKey().a : null);
        ParcelWriter.q(parcel, p);
    }
}
