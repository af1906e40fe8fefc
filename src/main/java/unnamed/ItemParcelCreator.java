/*
 * Rebuilds a Credential from a Parcel written in a header-delimited, tagged-field layout: the
 * header gives the end position, each field is then read by its id until that end is reached, and
 * ids that are not known are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end$iv = ParcelUtils.readHeader(parcel);
      String firstText = null;
      String secondText = null;
      String thirdText = null;
      Long firstTime = null;
      Long secondTime = null;

      while(parcel.dataPosition() < end$iv) {
         int ofs$iv = parcel.readInt();
         // The char cast keeps the low 16 bits of the header int as the field id, while the full
         // header int is passed on to each read helper.
         switch ((char)ofs$iv) {
         case 2:
            firstText = ParcelUtils.readStringValue(parcel, ofs$iv);
            break;
         case 3:
            secondText = ParcelUtils.readStringValue(parcel, ofs$iv);
            break;
         case 4:
            firstTime = ParcelUtils.readLongObject(parcel, ofs$iv);
            break;
         case 5:
            thirdText = ParcelUtils.readStringValue(parcel, ofs$iv);
            break;
         case 6:
            secondTime = ParcelUtils.readLongObject(parcel, ofs$iv);
            break;
         default:
            ParcelUtils.skipUnknownField(parcel, ofs$iv);
         }
      }

      ParcelUtils.finish(parcel, end$iv);
      // Fields that never appeared in the parcel stay null in the resulting Credential.
      return new Credential(firstText, secondText, thirdText, firstTime, secondTime);
   }

   @Override
   public final Object[] newArray(int size) {
      // Required by Parcelable.Creator so typed arrays of Credential can be built.
      return new Credential[size];
   }
}
