/*
 * Static helpers that check items against the keys of mapKeySet.map, plus a keyset check that
 * continues only when oc40.a accepts the keyset and otherwise passes an error message to mv10.a
 * and returns null.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class KeysetUtil {
    // Counts the keys of the set that the map does not contain.
    public static final int countAbsentKeys(Set set, MapKeySet mapKeySet) {
        int i = 0;
        if (set instanceof Collection && ((Collection) set).isEmpty()) {
            return 0;
        }
        for (Object obj : set) {
            String str = (String) obj;
            // The ++i < 0 test catches a count that wraps past Integer.MAX_VALUE and raises
            // Kotlin's count-overflow error instead of returning a negative number.
            if (!mapKeySet.map.containsKey(str) && ++i < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        return i;
    }

    public static final ArrayList filterAbsentKeys(List list, MapKeySet mapKeySet) {
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            String str = ((TodoItem2) obj).getId();
            if (!mapKeySet.map.containsKey(str)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public static iv30 primaryKeyset(dz10 keyset, ua40 keysetManager) throws GeneralSecurityException {
        if (oc40.a(keyset)) {
            sv10 primaryKeyset = (sv10) keyset;
            if ((v240) primaryKeyset.b() != null) {
                throw null;
            }
            gu10 key = (gu10) keysetManager.a(primaryKeyset.m());
            return new iv30();
        }
        mv10.a("keyset doesn't contain a valid primary key");
        return null;
    }
}
