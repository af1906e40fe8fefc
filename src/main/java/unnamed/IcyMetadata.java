/*
 * Value type for a block of ICY stream metadata: the raw bytes plus an optional title and url.
 * Through b it writes the title into a builder when one is present. Equality and hashCode look
 * only at rawMetadata, so two instances with equal bytes but different title or url are equal.
 */
package unnamed;

import java.util.Arrays;

public final class IcyMetadata
    implements dvl.a {

    public final byte[] rawMetadata;
    public final String title;
    public final String url;

    @Override
    public final void b(hkl.a builder) {
        String s = this.title;
        // A null title leaves builder.a as it was instead of clearing it.
        if (s != null) {
            builder.a = s;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class<?> destClass = obj.getClass();
        if (IcyMetadata.class != destClass) {
            return false;
        }
        return Arrays.equals(this.rawMetadata, ((IcyMetadata) obj).rawMetadata);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.rawMetadata);
    }

    @Override
    public final String toString() {
        int length = this.rawMetadata.length;
        return kbf.a(uqa.a("ICY: title=\"", this.title, "\", url=\"", this.url, "\", rawMetadata.length=\""), "\"", length);
    }

    public IcyMetadata(String title,
                        String url,
                        byte[] rawMetadata) {
        this.rawMetadata = rawMetadata;
        this.title = title;
        this.url = url;
    }
}
