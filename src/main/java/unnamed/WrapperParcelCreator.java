package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class WrapperParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int validateObjectHeader = kzr.w(parcel);
        String createString = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            final int header = parcel.readInt();
            if ((char)header != '\u0001') {
                kzr.v(parcel, header);
            }
            else {
                createString = kzr.f(parcel, header);
            }
        }
        kzr.k(parcel, validateObjectHeader);
        return new WrapperParcel(createString);
    }

    @Override
    public final Object[] newArray(final int n) {
        return (Object[])new WrapperParcel[n];
    }
}
