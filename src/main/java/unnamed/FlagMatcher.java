/*
 * matchesNone is true for a null session. Otherwise it is true only when no flags are given, since
 * the boxed flags are tested against the empty set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FlagMatcher {
    public static boolean matchesNone(CaptureSession session, int... flags) {
        if (session == null) {
            return true;
        }
        List<Integer> flagsList = new ArrayList<>(flags.length);
        for (int flag : flags) {
            flagsList.add(flag);
        }
        return Collections.EMPTY_SET.containsAll(flagsList);
    }
}
