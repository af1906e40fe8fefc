/*
 * Parcelable creator for ParcelPayload that uses a header plus tagged fields. writeToParcel emits
 * each field behind its own header carrying the field id and size, and createFromParcel walks the
 * fields up to the end position taken from the outer header. Fields may come in any order, unknown
 * ids are skipped, and absent ones keep their starting values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ParcelPayload[i];
    }

    public static void writeToParcel(ParcelPayload parcelPayload, Parcel parcel) {
        // Fixed-width fields get an explicit header with their byte size, 4 for the int and 8 for
        // the long, before the raw value.
        int i = parcelPayload.id;
        int iBeginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(i);
        ParcelWriter.writeObject(parcel, 2, parcelPayload.title);
        long j = parcelPayload.timestamp;
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(j);
        ParcelWriter.writeLongObject(parcel, 4, parcelPayload.duration);
        Float f = parcelPayload.score;
        // Score and ratio are written only when non-null, so a null value leaves no field in the
        // parcel at all.
        if (f != null) {
            ParcelWriter.writeHeader(parcel, 5, 4);
            parcel.writeFloat(f.floatValue());
        }
        ParcelWriter.writeObject(parcel, 7, parcelPayload.note);
        Double d = parcelPayload.ratio;
        if (d != null) {
            ParcelWriter.writeHeader(parcel, 8, 8);
            parcel.writeDouble(d.doubleValue());
        }
        // Closes the outer header using the position beginHeader returned.
        ParcelWriter.endHeader(parcel, iBeginHeader);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int iReadHeader = ParcelUtils.readHeader(parcel);
        int iDataPosition = 0;
        long jReadLong = 0;
        Long lReadLongObject = null;
        Float fValueOf = null;
        String strReadString = null;
        String strReadString2 = null;
        String strReadString3 = null;
        Double dValueOf = null;
        // The field header int carries the id in its low 16 bits, which the cast to char keeps,
        // and the whole int is passed on to each reader.
        while (parcel.dataPosition() < iReadHeader) {
            int i = parcel.readInt();
            switch ((char) i) {
                case 1:
                    iDataPosition = ParcelUtils.readInt(parcel, i);
                    break;
                case 2:
                    strReadString = ParcelUtils.readString(parcel, i);
                    break;
                case 3:
                    jReadLong = ParcelUtils.readLong(parcel, i);
                    break;
                case 4:
                    lReadLongObject = ParcelUtils.readLongObject(parcel, i);
                    break;
                case 5:
                    int size = ParcelUtils.readSize(parcel, i);
                    // A zero size stands for null. Any other size must be 4 for a float, or 8 for
                    // the double in field 8.
                    if (size == 0) {
                        fValueOf = null;
                    } else {
                        ParcelUtils.enforceSize(parcel, size, 4);
                        fValueOf = Float.valueOf(parcel.readFloat());
                    }
                    break;
                case 6:
                    strReadString2 = ParcelUtils.readString(parcel, i);
                    break;
                case 7:
                    strReadString3 = ParcelUtils.readString(parcel, i);
                    break;
                case 8:
                    int size2 = ParcelUtils.readSize(parcel, i);
                    if (size2 == 0) {
                        dValueOf = null;
                    } else {
                        ParcelUtils.enforceSize(parcel, size2, 8);
                        dValueOf = Double.valueOf(parcel.readDouble());
                    }
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, i);
                    break;
            }
        }
        ParcelUtils.finishHeader(parcel, iReadHeader);
        // Missing fields keep their starting values: a parcel holding only fields 1 and 3 yields
        // null strings and null duration, score and ratio.
        return new ParcelPayload(iDataPosition, strReadString, jReadLong, lReadLongObject, fValueOf, strReadString2, strReadString3, dValueOf);
    }
}
