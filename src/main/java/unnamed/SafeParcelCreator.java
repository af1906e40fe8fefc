package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int iValidateObjectHeader = ParcelUtils.readHeader(in);
        Selection selection = null;
        int[] firstArray = null;
        int[] secondArray = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int count = 0;
        while (in.dataPosition() < iValidateObjectHeader) {
            int i = in.readInt();
            switch ((char) i) {
                case '\u0001':
                    selection = ParcelUtils.readParcelable(in, i, Selection.CREATOR);
                    break;
                case '\u0002':
                    firstFlag = ParcelUtils.readBoolean(in, i);
                    break;
                case '\u0003':
                    secondFlag = ParcelUtils.readBoolean(in, i);
                    break;
                case '\u0004':
                    firstArray = ParcelUtils.createIntArray(in, i);
                    break;
                case '\u0005':
                    count = ParcelUtils.readInt(in, i);
                    break;
                case '\u0006':
                    secondArray = ParcelUtils.createIntArray(in, i);
                    break;
                default:
                    ParcelUtils.skipUnknownField(in, i);
                    break;
            }
        }
        ParcelUtils.validateHeaderEnd(in, iValidateObjectHeader);
        return new ParcelableSettings(selection, firstFlag, secondFlag, firstArray, count, secondArray);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableSettings[i];
    }
}
