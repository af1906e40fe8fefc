/*
 * Edit function for a MutablePreferences store that walks its map. Set-valued entries are
 * rewritten in place against a stamp string formatted from the current time, and entries that are
 * not sets are left untouched. A separate count key is then set or removed.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.functions.Function1;

public final class PruneStaleEntries implements Function1 {
    // keeps only the current stamp in each set-valued preference and stores how many sets were kept
    @Override
    public final Object invoke(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) obj;
        Preferences.PreferencesKey preferencesKey = PreferenceStamps.countKey;
        // j counts the sets that contained the stamp; when it stays 0 the count key is removed
        // instead of being stored as 0.
        long j = 0;
        for (Map.Entry entry : mutablePreferences.asMap().entrySet()) {
            if (entry.getValue() instanceof Set) {
                Preferences.PreferencesKey key = (Preferences.PreferencesKey) entry.getKey();
                Set set = (Set) entry.getValue();
                String current = PreferenceStamps.formatTime(System.currentTimeMillis());
                if (set.contains(current)) {
                    Object[] elements = {current};
                    // Each kept entry is replaced by a new unmodifiable one-element set, so {a, b,
                    // stamp} becomes {stamp}; a set without the stamp falls through to the removal
                    // below.
                    HashSet kept = new HashSet<>(1);
                    Object element = elements[0];
                    Objects.requireNonNull(element);
                    if (kept.add(element)) {
                        mutablePreferences.setUnchecked(key, Collections.unmodifiableSet(kept));
                        j += 1L;
                        continue;
                    }
                    Logger3.fail(Strings.concat(element, "duplicate element: "));
                    return null;
                }
                mutablePreferences.remove(key);
            }
        }
        if (j == 0) {
            mutablePreferences.remove(preferencesKey);
        } else {
            mutablePreferences.setUnchecked(preferencesKey, Long.valueOf(j));
        }
        return null;
    }
}
