/*
 * Parcelable options for creating a public key credential. The relying party, user, challenge and
 * parameter list go through checkNotNull, and every other field is stored as given. The
 * constructor parses the attestation format string into an AttestationFormat. equals compares the
 * list fields by membership and the challenge by content. writeToParcel emits a safe-parcelable
 * object whose fields are numbered 2 to 12.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PublicKeyCredentialOptions extends SafeParcelableBase {
	/**
	 * This is the Parcelable.Creator the platform uses to read instances back from a parcel.
	 */
	public static final Parcelable.Creator<PublicKeyCredentialOptions> CREATOR = new PublicKeyCredentialOptionsCreator();
	public final RelyingPartyEntity rp;
	public final UserEntity user;
	public final byte[] challenge;
	public final List parameters;
	/**
	 * Null when no timeout is set, and then field 6 is left out of the parcel.
	 */
	public final Double timeoutSeconds;
	public final List excludeList;
	public final AuthenticatorSelection authenticatorSelection;
	public final Integer requestId;
	public final AttestationConveyance attestationConveyance;
	/**
	 * Parsed form of the attestation format string, or null when none was given.
	 */
	public final AttestationFormat attestationFormats;
	public final AuthenticationExtensions extensions;

	public PublicKeyCredentialOptions(RelyingPartyEntity rp, UserEntity user, byte[] challenge, ArrayList parameters, Double timeoutSeconds, ArrayList excludeList, AuthenticatorSelection authenticatorSelection, Integer requestId, AttestationConveyance attestationConveyance, String attestationFormat, AuthenticationExtensions extensions) {
		// rp, user, challenge and parameters go through checkNotNull. The other fields are stored
		// as given, null included.
		Preconditions5.checkNotNull(rp);
		this.rp = rp;
		Preconditions5.checkNotNull(user);
		this.user = user;
		Preconditions5.checkNotNull(challenge);
		this.challenge = challenge;
		Preconditions5.checkNotNull(parameters);
		this.parameters = parameters;
		this.timeoutSeconds = timeoutSeconds;
		this.excludeList = excludeList;
		this.authenticatorSelection = authenticatorSelection;
		this.requestId = requestId;
		this.attestationConveyance = attestationConveyance;
		// An unsupported format string is rethrown as IllegalArgumentException, so a bad format
		// fails construction instead of being silently dropped.
		if (attestationFormat != null) {
			try {
				this.attestationFormats = AttestationFormat.fromString(attestationFormat);
			} catch (AttestationFormat.UnsupportedFormatException e) {
				throw new IllegalArgumentException(e);
			}
		} else {
			this.attestationFormats = null;
		}

		this.extensions = extensions;
	}

	@Override
	public final boolean equals(Object object) {
		if (!(object instanceof PublicKeyCredentialOptions)) {
			return false;
		} else {
			PublicKeyCredentialOptions other = (PublicKeyCredentialOptions)object;
			List otherParameters = other.parameters;
			List otherExcludeList = other.excludeList;
			// parameters and excludeList are compared by containsAll in both directions, so order
			// and repeats don't count: [A, B, A] equals [B, A]. excludeList must be null on both
			// sides or present on both. The challenge is compared by content through
			// Arrays.equals.
			if (Equality.equal(this.rp, other.rp) && Equality.equal(this.user, other.user) && Arrays.equals(this.challenge, other.challenge) && Equality.equal(this.timeoutSeconds, other.timeoutSeconds) && this.parameters.containsAll(otherParameters) && otherParameters.containsAll(this.parameters) && (this.excludeList == null && otherExcludeList == null || this.excludeList != null && otherExcludeList != null && this.excludeList.containsAll(otherExcludeList) && otherExcludeList.containsAll(this.excludeList)) && Equality.equal(this.authenticatorSelection, other.authenticatorSelection) && Equality.equal(this.requestId, other.requestId) && Equality.equal(this.attestationConveyance, other.attestationConveyance) && Equality.equal(this.attestationFormats, other.attestationFormats) && Equality.equal(this.extensions, other.extensions)) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public final int hashCode() {
		// The challenge's content hash goes into the array because a byte array's own hashCode
		// depends on identity, not content.
		int challengeHash = Arrays.hashCode(this.challenge);
		AttestationFormat formats = this.attestationFormats;
		AuthenticationExtensions extensions = this.extensions;
		return Arrays.hashCode(new Object[]{this.rp, this.user, challengeHash, this.parameters, this.timeoutSeconds, this.excludeList, this.authenticatorSelection, this.requestId, this.attestationConveyance, formats, extensions});
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// Opens an object header; the value returned here must be passed to finishObjectHeader at
		// the end so the header can be completed.
		int header = ParcelWriter.beginObjectHeader(parcel, 20293);
		ParcelWriter.writeParcelable(parcel, 2, this.rp, flags);
		ParcelWriter.writeParcelable(parcel, 3, this.user, flags);
		ParcelWriter.writeByteArray(parcel, 4, this.challenge);
		ParcelWriter.writeTypedList(parcel, 5, this.parameters);
		Double timeout = this.timeoutSeconds;
		if (timeout != null) {
			// The timeout is written by hand, only when present, with a field header of size 8,
			// which is a double's width in bytes.
			ParcelWriter.writeHeader(parcel, 6, 8);
			parcel.writeDouble(timeout);
		}

		ParcelWriter.writeTypedList(parcel, 7, this.excludeList);
		ParcelWriter.writeParcelable(parcel, 8, this.authenticatorSelection, flags);
		ParcelWriter.writeIntegerObject(parcel, 9, this.requestId);
		ParcelWriter.writeParcelable(parcel, 10, this.attestationConveyance, flags);
		AttestationFormat formats = this.attestationFormats;
		// The format is written as its string value, or null when it is unset.
		ParcelWriter.writeString(parcel, 11, formats == null ? null : formats.value);
		ParcelWriter.writeParcelable(parcel, 12, this.extensions, flags);
		ParcelWriter.finishObjectHeader(parcel, header);
	}


}
