package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int position;
        position = ParcelUtils.w(parcel);
        boolean bypassInitialForwardLookup = false;
        boolean showPictureInPictureMenu = false;
        IBinder callback = null;
        boolean passRootGroupInfo = false;
        boolean passMatchHint = false;
        boolean labelFor = false;
        String value = null;
        while (true) {
            int current = parcel.dataPosition();
            if (current >= position) {
                break;
            }
            int field = parcel.readInt();
            final char fieldInChar = (char) field;
            switch (fieldInChar) {
                case '\u0001':
                    value = ParcelUtils.f(parcel, field);
                    break;
                case '\u0002':
                    bypassInitialForwardLookup = ParcelUtils.l(parcel, field);
                    break;
                case '\u0003':
                    showPictureInPictureMenu = ParcelUtils.l(parcel, field);
                    break;
                case '\u0004':
                    callback = ParcelUtils.p(parcel, field);
                    break;
                case '\u0005':
                    passRootGroupInfo = ParcelUtils.l(parcel, field);
                    break;
                case '\u0006':
                    passMatchHint = ParcelUtils.l(parcel, field);
                    break;
                case '\b':
                    labelFor = ParcelUtils.l(parcel, field);
                    break;
                default:
                    ParcelUtils.v(parcel, field);
            }
        }
        ParcelUtils.k(parcel, position);
        return new ParcelableOptions(value, bypassInitialForwardLookup, showPictureInPictureMenu, callback, passRootGroupInfo, passMatchHint, labelFor);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableOptions[i];
    }
}
