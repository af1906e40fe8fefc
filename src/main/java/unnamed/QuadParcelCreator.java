package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class QuadParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.validateObjectHeader(parcel);
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            char c = (char) i;
            if (c != '\u0002') {
                ParcelUtils.skipUnknownField(parcel, i);
            } else {
                bytes = ParcelUtils.createByteArray(parcel, i);
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        return new ByteArrayParcel(bytes);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ByteArrayParcel[i];
    }
}
