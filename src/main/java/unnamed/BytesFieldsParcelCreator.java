/*
 * Rebuilds a ByteFieldsBundle from a Parcel written as a run of tagged fields. Each field starts
 * with an int whose low 16 bits give the field id, and that id picks which local slot the
 * following value is read into. After the loop, the ten slots are passed to the constructor in
 * field-id order, from 2 to 11.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BytesFieldsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value marks the end position of this object's data, and it bounds the read
        // loop below.
        int w = ParcelUtils.validateObjectHeader(parcel);
        // Each slot stays null if its field never appears, so a missing field reaches the bundle
        // as null.
        byte[] bytes3 = null;
        byte[][] arrays11 = null;
        byte[][] arrays9 = null;
        byte[][] arrays7 = null;
        byte[][] arrays6 = null;
        int[] ints10 = null;
        byte[][] arrays5 = null;
        String text2 = null;
        int[] ints8 = null;
        byte[][] arrays4 = null;
        // Fields may come in any order; a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < w) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits as the id. For example, a header int of
            // 0x00080003 becomes 3 and fills bytes3. The full int is still passed to the reader.
            switch ((char) readInt) {
                case 2:
                    text2 = ParcelUtils.readString(parcel, readInt);
                    break;
                case 3:
                    bytes3 = ParcelUtils.readByteArray(parcel, readInt);
                    break;
                case 4:
                    arrays4 = ParcelUtils.readByteArrayArray(parcel, readInt);
                    break;
                case 5:
                    arrays5 = ParcelUtils.readByteArrayArray(parcel, readInt);
                    break;
                case 6:
                    arrays6 = ParcelUtils.readByteArrayArray(parcel, readInt);
                    break;
                case 7:
                    arrays7 = ParcelUtils.readByteArrayArray(parcel, readInt);
                    break;
                case 8:
                    ints8 = ParcelUtils.readIntArray(parcel, readInt);
                    break;
                case 9:
                    arrays9 = ParcelUtils.readByteArrayArray(parcel, readInt);
                    break;
                case 10:
                    ints10 = ParcelUtils.readIntArray(parcel, readInt);
                    break;
                case 11:
                    arrays11 = ParcelUtils.readByteArrayArray(parcel, readInt);
                    break;
                default:
                    // Ids with no matching case are skipped rather than rejected, so a newer
                    // writer's extra fields do not break reading.
                    ParcelUtils.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position after the loop.
        ParcelUtils.ensureAtEnd(parcel, w);
        return new ByteFieldsBundle(text2, bytes3, arrays4, arrays5, arrays6, arrays7, ints8, arrays9, ints10, arrays11);
    }

    @Override
    public final Object[] newArray(int i) {
        // Used by Parcelable arrays; the elements start out null.
        return new ByteFieldsBundle[i];
    }
}
