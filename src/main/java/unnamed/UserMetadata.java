/*
 * Immutable pair of last sign-in and creation timestamps that can be read from a JSON object and
 * written to a Parcel. CREATOR is the creator used to read parcels back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserMetadata implements lzr {
   public static final Parcelable.Creator<UserMetadata> CREATOR = new UserMetadataCreator();
   public final long lastSignInTimestamp;
   public final long creationTimestamp;

   public UserMetadata(long lastSignInTimestamp, long creationTimestamp) {
      this.lastSignInTimestamp = lastSignInTimestamp;
      this.creationTimestamp = creationTimestamp;
   }

   /**
    * Returns null for a null object, or when either key is missing or not a number, so it never
    * returns a partly filled instance.
    */
   public static UserMetadata fromJson(JSONObject json) {
      if (json == null) {
         return null;
      }
      try {
         long lastSignIn = json.getLong("lastSignInTimestamp");
         long creation = json.getLong("creationTimestamp");
         return new UserMetadata(lastSignIn, creation);
      } catch (JSONException e) {
         return null;
      }
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Fields 1 and 2 are each written with size 8 before their long, between tw3.p and tw3.q,
      // which receives the value p returned. Whatever reads the parcel must expect this field
      // order.
      int header = tw3.p(parcel, 20293);
      tw3.o(parcel, 1, 8);
      parcel.writeLong(this.lastSignInTimestamp);
      tw3.o(parcel, 2, 8);
      parcel.writeLong(this.creationTimestamp);
      tw3.q(parcel, header);
   }
}
