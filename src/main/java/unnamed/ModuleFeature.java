/*
 * Parcelable record of a named module feature with a version and a fully-rolled-out flag, where
 * the long version falls back to an older int field when it is -1; equality, hashing, toString and
 * parceling all use that resolved version through getVersion.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ModuleFeature extends ZeroContentsParcelable {
    public static final Parcelable.Creator<ModuleFeature> CREATOR = new ParcelDataCreator();
    public final String name;

    @Deprecated
    public final int legacyVersion;
    public final long version;
    public final boolean fullyRolledOut;

    /**
     * Leaves legacyVersion at -1 and fullyRolledOut false, so getVersion returns the given version
     * unchanged.
     */
    public ModuleFeature(String name, long version) {
        this(name, -1, version, false);
    }

    public ModuleFeature(String name, int legacyVersion, long version, boolean fullyRolledOut) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
        this.fullyRolledOut = fullyRolledOut;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ModuleFeature) {
            ModuleFeature other = (ModuleFeature) obj;
            // Versions are compared after resolving, so legacy 3 with version -1 equals legacy -1
            // with version 3 when the name and the flag also match.
            return Equality.equal(this.name, other.name)
                    && getVersion() == other.getVersion()
                    && this.fullyRolledOut == other.fullyRolledOut;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, this.getVersion(), this.fullyRolledOut});
    }

    // Falls back to the legacy int version when no long version was set.
    public final long getVersion() {
        return this.version == -1L ? (long) this.legacyVersion : this.version;
    }

    @Override
    public final String toString() {
        Equality.ToStringHelper toStringHelper = new Equality.ToStringHelper(this);
        toStringHelper.add(this.name, "name");
        toStringHelper.add(this.getVersion(), "version");
        toStringHelper.add(this.fullyRolledOut, "is_fully_rolled_out");
        return toStringHelper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position from beginObjectHeader is handed to finishObjectHeader to close the object;
        // fields get ids 1 to 4, with the int and boolean written as 4-byte values and the version
        // as 8 bytes.
        int pos = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.legacyVersion);
        // The resolved version is written here, while field 2 keeps the raw legacyVersion.
        long versionValue = this.getVersion();
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(versionValue);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.fullyRolledOut ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, pos);
    }
}
