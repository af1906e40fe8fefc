/*
 * Holds a set of UriKey entries, and two holders are equal exactly when their sets are equal; null
 * and any other class compare unequal.
 */
package unnamed;

import android.net.Uri;

import java.util.HashSet;

public final class UriSetHolder {
    public final HashSet<UriKey> uris = new HashSet<>();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || UriSetHolder.class != other.getClass()) {
            return false;
        }
        UriSetHolder that = (UriSetHolder) other;
        return this.uris.equals(that.uris);
    }

    @Override
    public final int hashCode() {
        return this.uris.hashCode();
    }

    /**
     * Set element that pairs a Uri with an enabled flag, so the same Uri with different flags
     * gives two distinct entries.
     */
    public static final class UriKey {
        public final boolean enabled;
        public final Uri uri;

        public UriKey(boolean enabled, Uri uri) {
            this.uri = uri;
            this.enabled = enabled;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || UriKey.class != other.getClass()) {
                return false;
            }
            UriKey uriKey = (UriKey) other;
            // Both equals and hashCode dereference uri, so a key needs a non-null Uri.
            return this.enabled == uriKey.enabled && this.uri.equals(uriKey.uri);
        }

        @Override
        public final int hashCode() {
            // For example, a Uri hashing to 5 gives 156 when enabled and 155 when disabled.
            return (this.uri.hashCode() * 31) + (this.enabled ? 1 : 0);
        }
    }
}
