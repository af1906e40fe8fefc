/*
 * Parcelable.Creator that rebuilds a SettingsPayload from a parcel written as a headed object made
 * of numbered fields. It reads the object header to learn the end position, then reads field
 * headers until it reaches that position. It dispatches each header by field id to a bundle, a
 * ModuleFeature array, an int or a ParcelableSettings. Any field missing from the parcel keeps its
 * null or zero default.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeader(parcel);
        Bundle bundle = null;
        ParcelableSettings parcelableSettings = null;
        int intValue = 0;
        ModuleFeature[] features = null;
        // The loop is bounded by the end position from readHeader, so reading stops at this
        // object's data.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits as the field id; for example, a header of
            // 0x00080003 selects field 3.
            switch ((char)header) {
                case 1: {
                    bundle = ParcelUtils.readBundle(parcel, header);
                    break;
                }
                case 2: {
                    features = ParcelUtils.readTypedArray(parcel, header, ModuleFeature.CREATOR);
                    break;
                }
                case 3: {
                    intValue = ParcelUtils.readIntField(parcel, header);
                    break;
                }
                case 4: {
                    parcelableSettings = ParcelUtils.readParcelable(parcel, header, ParcelableSettings.CREATOR);
                    break;
                }
                default: {
                    // Unknown field ids are skipped so that extra fields do not stop the read.
                    ParcelUtils.skipUnknownField(parcel, header);
                }
            }
        }
        ParcelUtils.finishHeader(parcel, end);
        SettingsPayload payload = new SettingsPayload(0);
        payload.bundle = bundle;
        payload.features = features;
        payload.value = intValue;
        payload.settings = parcelableSettings;
        return payload;
    }

    @Override
    public final Object[] newArray(int size) {
        return new SettingsPayload[size];
    }
}
