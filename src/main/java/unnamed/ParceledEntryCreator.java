package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParceledEntryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.w(parcel);
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        long longValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    firstString = ParcelUtils.f(parcel, header);
                    break;
                case '\u0002':
                    secondString = ParcelUtils.f(parcel, header);
                    break;
                case '\u0003':
                    longValue = ParcelUtils.s(parcel, header);
                    break;
                case '\u0004':
                    thirdString = ParcelUtils.f(parcel, header);
                    break;
                default:
                    ParcelUtils.v(parcel, header);
                    break;
            }
        }
        ParcelUtils.k(parcel, end);
        return new ParceledEntry(firstString, secondString, longValue, thirdString);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParceledEntry[size];
    }
}
