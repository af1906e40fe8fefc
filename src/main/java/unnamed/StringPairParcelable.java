/*
 * Parcelable holding a key string and a value string, written as fields 2 and 3 inside a header
 * that finishHeader closes at the recorded position. ParcelableCreator2 creates instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelable extends ZeroContentsParcelable {
   public static final Parcelable.Creator<StringPairParcelable> CREATOR = new ParcelableCreator2();
   public String key;
   public String value;

   public StringPairParcelable() {
   }

   @Override
    public final void writeToParcel(Parcel parcel, int flags) {
      int headerPosition = ParcelWriter.beginHeader(parcel, 20293);
      ParcelWriter.writeString(parcel, 2, key);
      ParcelWriter.writeString(parcel, 3, value);
      ParcelWriter.finishHeader(parcel, headerPosition);
   }

   public StringPairParcelable(int ignored) {
   }
}
