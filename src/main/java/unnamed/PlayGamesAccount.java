/*
 * Parcelable account holding a single id. It reports a fixed origin string and writes a parcel
 * layout with one field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlayGamesAccount extends AuthenticatedParcelable {
    public static final Parcelable.Creator<PlayGamesAccount> CREATOR = new PlayGamesAccountCreator();
    public final String accountId;

    public PlayGamesAccount(String accountId) {
        Preconditions5.checkNotEmpty(accountId);
        this.accountId = accountId;
    }

    @Override
    public final String getOrigin() {
        return "playgames.google.com";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int p = ParcelWriter.beginHeader(parcel, 20293);
        // The id is written as field 1 between the header's start and end, so reading must use the
        // same field number.
        ParcelWriter.writeString(parcel, 1, this.accountId);
        ParcelWriter.endHeader(parcel, p);
    }
}
