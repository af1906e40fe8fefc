/*
 * Parcelable bundle of a header, a package name, a hash, and arrays of fields, entries, names and
 * links, with CREATOR taken from ParcelablePayloadCreator. writeToParcel writes every member
 * inside one object header, each under its own number.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelablePayload extends ZeroContentsParcelable {
    public static final Parcelable.Creator<ParcelablePayload> CREATOR;
    public final HeaderData header;
    public final EntryData[] entries;
    public final String packageName;
    public final String[] names;
    public final String hash;
    public final FieldData[] fields;
    public final LinkData[] links;

    static {
        ParcelablePayloadCreator creator = new ParcelablePayloadCreator();
        CREATOR = creator;
    }

    public ParcelablePayload(HeaderData header, String packageName, String hash, FieldData[] fields, EntryData[] entries, String[] names, LinkData[] links) {
        this.header = header;
        this.packageName = packageName;
        this.hash = hash;
        this.fields = fields;
        this.entries = entries;
        this.names = names;
        this.links = links;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is kept for finishObjectHeader, and every field write must fall
        // between these two calls.
        int sizePos = ParcelWriter.beginObjectHeader(parcel, 20293);
        HeaderData headerData = this.header;
        // Field numbers: header 1, package name 2, hash 3, fields 4, entries 5, names 6, links 7.
        // Changing one changes what is written for that field.
        int headerParcelFlags = 1;
        // The incoming flags are passed on to nested parcelable and typed-array writes.
        ParcelWriter.writeParcelable(parcel, headerParcelFlags, headerData, flags);
        int packageNameParcelFlags = 2;
        ParcelWriter.writeString(parcel, packageNameParcelFlags, this.packageName);
        int hashParcelFlags = 3;
        ParcelWriter.writeString(parcel, hashParcelFlags, this.hash);
        int fieldsParcelFlags = 4;
        FieldData[] fieldDataArray = this.fields;
        ParcelWriter.writeTypedArray(parcel, fieldsParcelFlags, fieldDataArray, flags);
        int entriesParcelFlags = 5;
        EntryData[] entryDataArray = this.entries;
        ParcelWriter.writeTypedArray(parcel, entriesParcelFlags, entryDataArray, flags);
        String[] namesArray = this.names;
        int namesParcelFlags = 6;
        ParcelWriter.writeStringArray(parcel, namesParcelFlags, namesArray);
        int linksParcelFlags = 7;
        LinkData[] linkDataArray = this.links;
        ParcelWriter.writeTypedArray(parcel, linksParcelFlags, linkDataArray, flags);
        ParcelWriter.finishObjectHeader(parcel, sizePos);
    }
}
