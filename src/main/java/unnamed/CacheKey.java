/*
 * Value key that copies a builder's primary key and index at construction. Two keys match when
 * both fields match through Equality.equal, and the hash mixes those two fields with two constant
 * null slots.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey {
    public final PrimaryKey primary;
    public final Integer index;

    public CacheKey(final CacheKeyBuilder cacheKeyBuilder) {
        this.primary = cacheKeyBuilder.primary;
        this.index = cacheKeyBuilder.index;
    }

    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof CacheKey && Equality.equal(this.primary, ((CacheKey)o).primary) && Equality.equal(this.index, ((CacheKey)o).index) && Equality.equal(null, null) && Equality.equal(null, null));
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode counts each null as 0, so the trailing slots shift the result the same
        // way for every key.
        return Arrays.hashCode(new Object[]{this.primary, this.index, null, null});
    }
}
