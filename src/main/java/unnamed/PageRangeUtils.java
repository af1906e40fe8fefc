/*
 * Helpers over a table of steps keyed by start index and then by target index. collectRange chains
 * steps greedily from one index to another, and isPageVisible decides from settings whether a
 * start/end pair applies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import androidx.room.RoomDatabase;

public final class PageRangeUtils {
    public static final List<RangeStep> collectRange(RoomDatabase.StepIndex container, int i, int i2) {
        container.getClass();
        // Equal ends give an empty list, while a missing map or no usable target at any point
        // gives null.
        if (i == i2) {
            return EmptyList.INSTANCE;
        }
        boolean forward = i2 > i;
        ArrayList steps = new ArrayList();
        while (forward ? i < i2 : i > i2) {
            Pair pair = null;
            // Forward walks scan targets from largest down and backward walks from smallest up, so
            // each round takes the longest jump that stays within i2. From 1 to 4, with targets
            // {2, 3, 5} at 1 and {4} at 3, the walk goes 1→3 and then 3→4.
            if (forward) {
                TreeMap treeMap = (TreeMap) container.steps.get(i);
                if (treeMap != null) {
                    pair = new Pair(treeMap, treeMap.descendingKeySet());
                }
            } else {
                TreeMap treeMap2 = (TreeMap) container.steps.get(i);
                if (treeMap2 != null) {
                    pair = new Pair(treeMap2, treeMap2.keySet());
                }
            }
            if (pair == null) {
                return null;
            }
            Map map = (Map) pair.getFirst();
            Iterator iterator = ((Iterable) pair.getSecond()).iterator();
            boolean found = false;
            while (iterator.hasNext()) {
                int target = ((Number) iterator.next()).intValue();
                if (forward ? i + 1 <= target && target <= i2 : i2 <= target && target < i) {
                    Object step = map.get(target);
                    step.getClass();
                    steps.add(step);
                    i = target;
                    found = true;
                    break;
                }
            }
            if (!found) {
                return null;
            }
        }
        return steps;
    }

    public static final boolean isPageVisible(RangeSettings config, int i, int i2) {
        config.getClass();
        // A descending pair is rejected when skipDescending is set; otherwise required must hold
        // and i must not be an exempt start, and a null set exempts nothing.
        if (i <= i2 || !config.skipDescending) {
            Set<Integer> set = config.exemptStarts;
            return config.required && (set == null || !set.contains(Integer.valueOf(i)));
        }
        return false;
    }
}
