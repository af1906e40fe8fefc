/*
 * Parcelable sign-in credential. It holds an id token, display name, email, a nested of10
 * credential, server auth code, access token and nonce. fromCredential builds one from the nested
 * object alone, copy duplicates every field, and writeToParcel writes each field under its own
 * numbered id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class WebSignInCredential extends ako {
    /**
     * Creator the Android platform uses to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<WebSignInCredential> CREATOR = new StringFieldsParcelCreator();
    public final String idToken;
    public final String displayName;
    public final String email;
    public final of10 webCredential;
    public final String serverAuthCode;
    public final String accessToken;
    public final String nonce;

    public WebSignInCredential(String idToken, String displayName, String email, of10 webSignInCredential, String serverAuthCode, String accessToken, String nonce) {
        // A null id token becomes "", so getIdToken never returns null; the other strings may stay
        // null.
        this.idToken = idToken == null ? "" : idToken;
        this.displayName = displayName;
        this.email = email;
        this.webCredential = webSignInCredential;
        this.serverAuthCode = serverAuthCode;
        this.accessToken = accessToken;
        this.nonce = nonce;
    }

    public static WebSignInCredential fromCredential(of10 webSignInCredential) {
        // Fails with the given message when the argument is null; the created instance has an id
        // token of "" and null strings elsewhere.
        Preconditions5.checkNotNull(webSignInCredential, "Must specify a non-null webSignInCredential");
        return new WebSignInCredential(null, null, null, webSignInCredential, null, null, null);
    }

    @Override
    public final String getIdToken() {
        return this.idToken;
    }

    @Override
    public final String getEmail() {
        return this.email;
    }

    @Override
    public final String getDisplayName() {
        return this.displayName;
    }

    /**
     * Returns a new instance that holds the same field references.
     */
    public final AuthenticatedParcelable copy() {
        String accessToken = this.accessToken;
        String nonce = this.nonce;
        return new WebSignInCredential(this.idToken, this.displayName, this.email, this.webCredential, this.serverAuthCode, accessToken, nonce);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Every field write must come between beginObjectHeader and finishObjectHeader, which
        // takes the position the first call returned.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.idToken);
        ParcelWriter.writeString(parcel, 2, this.displayName);
        ParcelWriter.writeString(parcel, 3, this.email);
        // The nested credential is written with the same flags this call received.
        ParcelWriter.writeParcelable(parcel, 4, this.webCredential, i);
        ParcelWriter.writeString(parcel, 5, this.serverAuthCode);
        ParcelWriter.writeString(parcel, 6, this.accessToken);
        ParcelWriter.writeString(parcel, 7, this.nonce);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
