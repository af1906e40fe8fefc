package unnamed;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class RecordCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String rawValue = null;
        String displayValue = null;
        byte[] rawBytes = null;
        Point[] cornerPoints = null;
        EmailInfo emailInfo = null;
        PhoneInfo phoneInfo = null;
        StringPair stringPair = null;
        WifiCredentials wifiCredentials = null;
        UrlInfo urlInfo = null;
        GeoInfo geoInfo = null;
        CalendarEventInfo calendarEventInfo = null;
        ParcelablePayload parcelablePayload = null;
        DriverLicenseInfo driverLicenseInfo = null;
        int end = ParcelUtils.readHeader(parcel);
        int valueType = 0;
        int format = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                default: {
                    ParcelUtils.skipField(parcel, header);
                    continue;
                }
                case '\u000f': {
                    driverLicenseInfo = ParcelUtils.readParcelable(parcel, header, DriverLicenseInfo.CREATOR);
                    continue;
                }
                case '\u000e': {
                    parcelablePayload = ParcelUtils.readParcelable(parcel, header, ParcelablePayload.CREATOR);
                    continue;
                }
                case '\r': {
                    calendarEventInfo = ParcelUtils.readParcelable(parcel, header, CalendarEventInfo.CREATOR);
                    continue;
                }
                case '\f': {
                    geoInfo = ParcelUtils.readParcelable(parcel, header, GeoInfo.CREATOR);
                    continue;
                }
                case '\u000b': {
                    urlInfo = ParcelUtils.readParcelable(parcel, header, UrlInfo.CREATOR);
                    continue;
                }
                case '\n': {
                    wifiCredentials = ParcelUtils.readParcelable(parcel, header, WifiCredentials.CREATOR);
                    continue;
                }
                case '\t': {
                    stringPair = ParcelUtils.readParcelable(parcel, header, StringPair.CREATOR);
                    continue;
                }
                case '\b': {
                    phoneInfo = ParcelUtils.readParcelable(parcel, header, PhoneInfo.CREATOR);
                    continue;
                }
                case '\u0007': {
                    emailInfo = ParcelUtils.readParcelable(parcel, header, EmailInfo.CREATOR);
                    continue;
                }
                case '\u0006': {
                    valueType = ParcelUtils.readInt(parcel, header);
                    continue;
                }
                case '\u0005': {
                    cornerPoints = ParcelUtils.readTypedArray(parcel, header, Point.CREATOR);
                    continue;
                }
                case '\u0004': {
                    rawBytes = ParcelUtils.readByteArray(parcel, header);
                    continue;
                }
                case '\u0003': {
                    displayValue = ParcelUtils.readString(parcel, header);
                    continue;
                }
                case '\u0002': {
                    rawValue = ParcelUtils.readString(parcel, header);
                    continue;
                }
                case '\u0001': 
            }
            format = ParcelUtils.readInt(parcel, header);
        }
        ParcelUtils.checkEnd(parcel, end);
        return new Record(format, rawValue, displayValue, rawBytes, cornerPoints, valueType, emailInfo, phoneInfo, stringPair, wifiCredentials, urlInfo, geoInfo, calendarEventInfo, parcelablePayload, driverLicenseInfo);
    }

    @Override
    public final Object[] newArray(int n) {
        return new Record[n];
    }
}
