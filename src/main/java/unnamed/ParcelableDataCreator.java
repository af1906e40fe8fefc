/*
 * Rebuilds a DetectedCodeParcel from a Parcel that holds a field-tagged object. It validates the
 * header to learn where the object ends, then reads fields one by one, sending each field id to an
 * int, string, byte array, Point array or nested parcelable reader. Fields that are absent keep
 * null or zero, and unknown ids are skipped. The reading position is checked against the end
 * before the object is built, and newArray supplies typed arrays for the Parcelable contract.
 */
package unnamed;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // endPosition marks where this object's data stops, and the loop reads headers only while
        // below it.
        int endPosition = ParcelUtils.validateObjectHeader(parcel);
        String title = null;
        String textContent = null;
        byte[] thumbnail = null;
        Point[] boundsPoints = null;
        ExtractedInfoParcel extractedInfoCompat = null;
        EmailParcel emailCompat = null;
        PhoneParcel phoneCompat = null;
        SmsParcel smsCompat = null;
        UrlBookmarkParcel urlBookmarkCompat = null;
        GeoPointParcel geoPointCompat = null;
        CalendarEventParcel calendarEventCompat = null;
        ContactInfoParcel contactInfoCompat = null;
        DriverLicenseParcel driverLicenseCompat = null;
        // Any field absent from the parcel keeps its default here: 0 for the ints and null for the
        // objects.
        int type = 0;
        int version = 0;

        // Each field starts with a header whose low 16 bits hold the field id
        while (parcel.dataPosition() < endPosition) {
            int fieldId = parcel.readInt();
            // The char cast keeps the low 16 bits, so a header of 0x00040007 gives field id 7.
            char c = (char) fieldId;
            switch (c) {
                case 1: type = ParcelUtils.readInt(parcel, fieldId); break;
                case 2: title = ParcelUtils.createString(parcel, fieldId); break;
                case 3: textContent = ParcelUtils.createString(parcel, fieldId); break;
                case 4: thumbnail = ParcelUtils.createByteArray(parcel, fieldId); break;
                case 5: boundsPoints = ParcelUtils.createTypedArray(parcel, fieldId, Point.CREATOR); break;
                case 6: version = ParcelUtils.readInt(parcel, fieldId); break;
                case 7: extractedInfoCompat = ParcelUtils.createParcelable(parcel, fieldId, ExtractedInfoParcel.CREATOR); break;
                // The char literals '\b', '\t', '\n', '\f' and '\r' are 8, 9, 10, 12 and 13, so
                // ids 1 to 15 are all covered with no gap.
                case '\b': emailCompat = ParcelUtils.createParcelable(parcel, fieldId, EmailParcel.CREATOR); break;
                case '\t': phoneCompat = ParcelUtils.createParcelable(parcel, fieldId, PhoneParcel.CREATOR); break;
                case '\n': smsCompat = ParcelUtils.createParcelable(parcel, fieldId, SmsParcel.CREATOR); break;
                case 11: urlBookmarkCompat = ParcelUtils.createParcelable(parcel, fieldId, UrlBookmarkParcel.CREATOR); break;
                case '\f': geoPointCompat = ParcelUtils.createParcelable(parcel, fieldId, GeoPointParcel.CREATOR); break;
                case '\r': calendarEventCompat = ParcelUtils.createParcelable(parcel, fieldId, CalendarEventParcel.CREATOR); break;
                case 14: contactInfoCompat = ParcelUtils.createParcelable(parcel, fieldId, ContactInfoParcel.CREATOR); break;
                case 15: driverLicenseCompat = ParcelUtils.createParcelable(parcel, fieldId, DriverLicenseParcel.CREATOR); break;
                // Any other id is passed to skipUnknownField with its full header, and the loop
                // then goes on from the current position.
                default: ParcelUtils.skipUnknownField(parcel, fieldId); break;
            }
        }
        // Runs after the loop and before construction, checking the final position against
        // endPosition.
        ParcelUtils.ensureAtEnd(parcel, endPosition);
        return new DetectedCodeParcel(type, title, textContent, thumbnail, boundsPoints, version, extractedInfoCompat, emailCompat, phoneCompat, smsCompat, urlBookmarkCompat, geoPointCompat, calendarEventCompat, contactInfoCompat, driverLicenseCompat);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a DetectedCodeParcel array of the given size with every slot null.
        return new DetectedCodeParcel[size];
    }
}
