package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelableCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            if ((fieldHeader & 65535) != 1) {
                ParcelUtils.skipUnknownField(parcel, fieldHeader);
                continue;
            }
            bundle = ParcelUtils.readBundle(parcel, fieldHeader);
        }
        ParcelUtils.finishHeader(parcel, end);
        return new BundleParcelable(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BundleParcelable[size];
    }
}
