/*
 * Two-way lookup between camera2 dynamic-range profile constants and DynamicRange values, built
 * once in the static initializer. longToProfile maps each profile Long to its DynamicRange.
 * profileToLongs maps each DynamicRange to the ordered list of Longs that map to it.
 * findSupportedProfile uses that reverse list to pick, for a requested DynamicRange, the first
 * profile that the device's DynamicRangeProfiles reports as supported.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class DynamicRangeMapping {
    public static final HashMap longToProfile;
    public static final HashMap profileToLongs;

    static {
        longToProfile = new HashMap();
        profileToLongs = new HashMap();
        final Long n = 1L;
        final DynamicRange standard = DynamicRange.STANDARD;
        longToProfile.put(n, standard);
        profileToLongs.put(standard, Collections.singletonList(n));
        final Long n2 = 2L;
        longToProfile.put(n2, DynamicRange.HLG10);
        // Reads back the value just stored, so the reverse map gets HLG10 mapped to the singleton
        // list of 2.
        profileToLongs.put(longToProfile.get(n2), Collections.singletonList(n2));
        final Long n3 = 4L;
        final DynamicRange hdr10 = DynamicRange.HDR10;
        longToProfile.put(n3, hdr10);
        profileToLongs.put(hdr10, Collections.singletonList(n3));
        final Long n4 = 8L;
        final DynamicRange hdr10Plus = DynamicRange.HDR10_PLUS;
        longToProfile.put(n4, hdr10Plus);
        profileToLongs.put(hdr10Plus, Collections.singletonList(n4));
        // Four constants all map forward to DOLBY_VISION_10B, so the forward map is many-to-one.
        // The reverse entry keeps all four in this list order, which sets the preference in
        // findSupportedProfile.
        final List<Long> list = Arrays.asList(new Long[]{DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF, DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF_PO, DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM, DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM_PO});
        final Iterator<Long> iterator = list.iterator();
        while (iterator.hasNext()) {
            DynamicRangeMapping.longToProfile.put(iterator.next(), DynamicRange.DOLBY_VISION_10B);
        }
        profileToLongs.put(DynamicRange.DOLBY_VISION_10B, list);
        // The same many-to-one pattern for the four 8-bit constants and DOLBY_VISION_8B.
        final List<Long> list2 = Arrays.asList(new Long[]{DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF, DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF_PO, DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM, DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM_PO});
        final Iterator<Long> iterator2 = list2.iterator();
        while (iterator2.hasNext()) {
            DynamicRangeMapping.longToProfile.put(iterator2.next(), DynamicRange.DOLBY_VISION_8B);
        }
        profileToLongs.put(DynamicRange.DOLBY_VISION_8B, list2);
    }

    /**
     * Returns null when the DynamicRange has no entry, or when none of its listed profiles is
     * supported. For example, if only the second and fourth DOLBY_VISION_8B constants are
     * supported, the second is returned.
     */
    public static Long findSupportedProfile(final DynamicRange key, final DynamicRangeProfiles dynamicRangeProfiles) {
        final List list = (List) DynamicRangeMapping.profileToLongs.get(key);
        if (list != null) {
            final Set<Long> supportedProfiles = dynamicRangeProfiles.getSupportedProfiles();
            final Iterator<Long> iterator = (Iterator<Long>) list.iterator();
            while (iterator.hasNext()) {
                final Long n = iterator.next();
                if (supportedProfiles.contains(n)) {
                    return n;
                }
            }
        }
        return null;
    }
}
