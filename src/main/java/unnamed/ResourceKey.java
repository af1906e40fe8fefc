/*
 * Value key built from a non-empty name, two descriptors, and a span start and end, at least one
 * of which must be zero. Equality and hashing cover all five fields.
 */
package unnamed;

import android.text.TextUtils;

public final class ResourceKey {
	public final Descriptor primary;
	public final Descriptor secondary;
	public final int spanEnd;
	public final int spanStart;
	public final String name;

	public ResourceKey(String name, Descriptor primary, Descriptor secondary, int spanStart, int spanEnd) {
		Assertions2.check(spanStart == 0 || spanEnd == 0);
		if (TextUtils.isEmpty(name)) {
			Unsupported.fail();
			// TextUtils.isEmpty also returns true for null, so a null name is rejected here too,
			// before the descriptor checks.
			throw null;
		}
		this.name = name;
		primary.getClass();
		this.primary = primary;
		secondary.getClass();
		this.secondary = secondary;
		this.spanStart = spanStart;
		this.spanEnd = spanEnd;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj != null && ResourceKey.class == obj.getClass()) {
			ResourceKey resourceKey = (ResourceKey) obj;
			if (this.spanStart == resourceKey.spanStart && this.spanEnd == resourceKey.spanEnd && this.name.equals(resourceKey.name) && this.primary.equals(resourceKey.primary) && this.secondary.equals(resourceKey.secondary)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// With both spans at 0, the seed passed to mixHash is 527*31*31 = 506447.
		return this.secondary.hashCode() + ((this.primary.hashCode() + HashCombiner3.mixHash((((this.spanStart + 527) * 31) + this.spanEnd) * 31, 31, this.name)) * 31);
	}
}
