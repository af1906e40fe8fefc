/*
 * Rebuilds a ParcelRecord from safe-parcel data. validateObjectHeader yields the position where
 * the object ends, and each field header read before that position picks the field to fill. Ids 2
 * to 8 fill a source, two strings, a label array and three typed arrays; unknown ids are skipped,
 * and fields that are absent stay null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MultiFieldParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop must stop at w so that data following this object in the parcel is left unread.
        int w = SafeParcelReader.validateObjectHeader(parcel);
        SourceParcel source = null;
        String str = null;
        String str2 = null;
        EntryParcel[] entries = null;
        ItemParcel[] items = null;
        String[] strArr = null;
        ExtraParcel[] extras = null;
        while (parcel.dataPosition() < w) {
            int readInt = parcel.readInt();
            // Casting to char keeps only the low 16 bits as the field id; for example, a header of
            // 0x00080003 lands in case 3, the first string.
            switch ((char)readInt) {
                case 2:
                    source = SafeParcelReader.createParcelable(parcel, readInt, SourceParcel.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    entries = SafeParcelReader.createTypedArray(parcel, readInt, EntryParcel.CREATOR);
                    break;
                case 6:
                    items = SafeParcelReader.createTypedArray(parcel, readInt, ItemParcel.CREATOR);
                    break;
                case 7:
                    strArr = SafeParcelReader.createStringArray(parcel, readInt);
                    break;
                case 8:
                    extras = SafeParcelReader.createTypedArray(parcel, readInt, ExtraParcel.CREATOR);
                    break;
                default:
                    // Skipping through the header lets an unknown field pass without stopping the
                    // parse.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, w);
        // The record is built with argument 0, and every field is assigned afterwards.
        ParcelRecord result = new ParcelRecord(0);
        result.source = source;
        result.text = str;
        result.secondaryText = str2;
        result.entries = entries;
        result.items = items;
        result.labels = strArr;
        result.extras = extras;
        return result;
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed array of the requested length with every slot null.
        return new ParcelRecord[i];
    }
}
