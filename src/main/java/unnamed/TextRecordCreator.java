/*
 * Rebuilds a TextRecord from a parcel in a tagged-field layout: it reads the object's end
 * position, then loops over field headers, storing each known string field by its tag and skipping
 * the rest. After the loop it checks the read position against the object end, then copies the
 * fourteen strings into a new record; fields absent from the parcel stay null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextRecordCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readObjectEnd(parcel);
        String deviceKey = null;
        String manufacturer = null;
        String model = null;
        String osVersion = null;
        String sdkVersion = null;
        String appVersion = null;
        String releaseId = null;
        String timestamp = null;
        String locale = null;
        String firebaseAppId = null;
        String appInstanceId = null;
        String gmpAppId = null;
        String appVersionCode = null;
        String webViewVersion = null;

        // Loops until the read position reaches the end offset read above; a repeated tag
        // overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits as the tag, so a header of 0x00100007 selects
            // tag 7.
            switch ((char) header) {
                case 2:
                    deviceKey = ParcelUtils.readString(parcel, header);
                    break;
                case 3:
                    manufacturer = ParcelUtils.readString(parcel, header);
                    break;
                case 4:
                    model = ParcelUtils.readString(parcel, header);
                    break;
                case 5:
                    osVersion = ParcelUtils.readString(parcel, header);
                    break;
                case 6:
                    sdkVersion = ParcelUtils.readString(parcel, header);
                    break;
                case 7:
                    appVersion = ParcelUtils.readString(parcel, header);
                    break;
                case 8:
                    releaseId = ParcelUtils.readString(parcel, header);
                    break;
                case 9:
                    timestamp = ParcelUtils.readString(parcel, header);
                    break;
                case 10:
                    locale = ParcelUtils.readString(parcel, header);
                    break;
                case 11:
                    firebaseAppId = ParcelUtils.readString(parcel, header);
                    break;
                case 12:
                    appInstanceId = ParcelUtils.readString(parcel, header);
                    break;
                case 13:
                    gmpAppId = ParcelUtils.readString(parcel, header);
                    break;
                case 14:
                    appVersionCode = ParcelUtils.readString(parcel, header);
                    break;
                case 15:
                    webViewVersion = ParcelUtils.readString(parcel, header);
                    break;
                // Tag 1, tags above 15 and any other unknown tag are skipped by their header so
                // parsing continues with the next field.
                default:
                    ParcelUtils.skipField(parcel, header);
                    break;
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        
        TextRecord record = new TextRecord(0);
        record.deviceKey = deviceKey;
        record.manufacturer = manufacturer;
        record.model = model;
        record.osVersion = osVersion;
        record.sdkVersion = sdkVersion;
        record.appVersion = appVersion;
        record.releaseId = releaseId;
        record.timestamp = timestamp;
        record.locale = locale;
        record.firebaseAppId = firebaseAppId;
        record.appInstanceId = appInstanceId;
        record.gmpAppId = gmpAppId;
        record.appVersionCode = appVersionCode;
        record.webViewVersion = webViewVersion;

        return record;
    }

    /**
     * Lets the Parcelable framework build typed arrays; every element starts null.
     */
    public final Object[] newArray(int size) {
        return new TextRecord[size];
    }
}
