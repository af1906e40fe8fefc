package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Reads a TrackPayload from a parcel, field by field.
public final class TrackPayloadCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeader(parcel);
        int intField11 = 0;
        int intField12 = 0;
        boolean boolField10 = false;
        int intField9 = 0;
        ParcelableTrackData[] tracks = null;
        ParcelableMetrics metrics3 = null;
        ParcelableMetrics metrics4 = null;
        ParcelableMetrics metrics5 = null;
        String text6 = null;
        String text8 = null;
        float floatField7 = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    tracks = ParcelUtils.readTypedArray(parcel, header, ParcelableTrackData.CREATOR);
                    break;
                case '\u0003':
                    metrics3 = ParcelUtils.readParcelable(parcel, header, ParcelableMetrics.CREATOR);
                    break;
                case '\u0004':
                    metrics4 = ParcelUtils.readParcelable(parcel, header, ParcelableMetrics.CREATOR);
                    break;
                case '\u0005':
                    metrics5 = ParcelUtils.readParcelable(parcel, header, ParcelableMetrics.CREATOR);
                    break;
                case '\u0006':
                    text6 = ParcelUtils.readString(parcel, header);
                    break;
                case '\u0007':
                    floatField7 = ParcelUtils.readFloat(parcel, header);
                    break;
                case '\b':
                    text8 = ParcelUtils.readString(parcel, header);
                    break;
                case '\t':
                    intField9 = ParcelUtils.readInt(parcel, header);
                    break;
                case '\n':
                    boolField10 = ParcelUtils.readBoolean(parcel, header);
                    break;
                case '\u000b':
                    intField11 = ParcelUtils.readInt(parcel, header);
                    break;
                case '\f':
                    intField12 = ParcelUtils.readInt(parcel, header);
                    break;
                default:
                    ParcelUtils.skipField(parcel, header);
                    break;
            }
        }
        ParcelUtils.checkEnd(parcel, end);
        return new TrackPayload(tracks, metrics3, metrics4, metrics5, text6, floatField7, text8, intField9, boolField10, intField11, intField12);
    }

    @Override
    public final Object[] newArray(int i) {
        Object[] array = new TrackPayload[i];
        return array;
    }
}
