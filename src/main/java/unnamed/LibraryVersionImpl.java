/*
 * Value object pairing a library name with a version. Equality accepts any idk with equal getters,
 * not just this class. hashCode and toString are built from the same two fields.
 */
package unnamed;

public final class LibraryVersionImpl extends idk {
    public final String libraryName;
    public final String version;

    public LibraryVersionImpl(String libraryName, String version) {
        this.libraryName = libraryName;
        // A null version is reported through ErrorReporter2 and the constructor then throws.
        // libraryName gets no such check.
        if (version == null) {
            ErrorReporter2.c("Null version");
            throw null;
        } else {
            this.version = version;
        }
    }

    @Override // unnamed.idk
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override // unnamed.idk
    public final String getVersion() {
        return this.version;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj != this) {
            // Comparing through the getters lets other idk implementations with the same two
            // values count as equal.
            if (obj instanceof idk) {
                idk other = (idk) obj;
                if (this.libraryName.equals(other.getLibraryName()) && this.version.equals(other.getVersion())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The int product wraps on overflow. For example, if both hash codes are 0, the result is
        // (1000003 * 1000003) cast to int, which is -721379959.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        // The builder already holds "LibraryVersion{libraryName=<name>, version="; StringWrap.a
        // receives it with the version and the closing brace.
        return StringWrap.a(sb, this.version, "}");
    }
}
