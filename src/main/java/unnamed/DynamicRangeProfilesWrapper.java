/*
 * Adapts a camera2 DynamicRangeProfiles object to DynamicRangeSource.ProfilesImpl by converting
 * its long profile constants into VideoDynamicRange values through DynamicRangeMapping. Supported
 * ranges and per-range capture constraints both pass through toDynamicRanges, which fails through
 * Checks when a profile has no mapping.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class DynamicRangeProfilesWrapper implements DynamicRangeSource.ProfilesImpl {
    public static Set<VideoDynamicRange> toDynamicRanges(Set<Long> videoProfileList) {
        if (videoProfileList.isEmpty()) {
            // Empty input returns the shared empty set without touching the mapping.
            return Collections.emptySet();
        }
        Set<VideoDynamicRange> set = new HashSet<>(videoProfileList.size());
        // Each Long is unboxed, so a null element throws NullPointerException; duplicate profiles
        // collapse into one set entry.
        for (long profile : videoProfileList) {
            VideoDynamicRange dynamicRangeProfile = (VideoDynamicRange) DynamicRangeMapping.longToProfile.get(profile);
            Checks.checkNotNull(dynamicRangeProfile, "Dynamic range profile cannot be converted to a DynamicRange object: " + profile);
            set.add(dynamicRangeProfile);
        }
        return Collections.unmodifiableSet(set);
    }

    public final DynamicRangeProfiles mProfiles;

    public DynamicRangeProfilesWrapper(Object dynamicRangeProfiles) {
        // An argument that is not a DynamicRangeProfiles fails here with ClassCastException.
        mProfiles = (DynamicRangeProfiles) dynamicRangeProfiles;
    }

    @Override
    public final Set<VideoDynamicRange> getSupportedDynamicRanges() {
        return toDynamicRanges(mProfiles.getSupportedProfiles());
    }

    @Override
    public final Set<VideoDynamicRange> getConstraints(VideoDynamicRange dynamicRange) {
        // The range is first turned back into its long key; a null key means the range is
        // unsupported, and Checks.checkArgument gets false.
        Long key = DynamicRangeMapping.findSupportedProfile(dynamicRange, mProfiles);
        Checks.checkArgument("DynamicRange is not supported: " + dynamicRange, key != null);
        return toDynamicRanges(mProfiles.getProfileCaptureRequestConstraints(key));
    }

    @Override
    public final DynamicRangeProfiles getProfiles() {
        return mProfiles;
    }
}
