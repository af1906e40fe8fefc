/*
 * Each get call builds a PriorityConfig from a new SystemTimeClock and a map from EventPriority to
 * ConfigValue. DEFAULT gets 30000 and 86400000 with no flags. HIGHEST gets 1000 and 86400000 with
 * no flags. VERY_LOW gets 86400000 for both, plus the DEVICE_IDLE flag. If the map holds fewer
 * keys than EventPriority has values, it logs and returns null instead.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class PriorityConfigProvider implements Provider2 {
    @Override
    public final Object get() {
        SystemTimeClock clock = new SystemTimeClock();
        HashMap hashMap = new HashMap();
        Set emptySet = Collections.EMPTY_SET;
        if (emptySet == null) {
            ErrorReporter2.report("Null flags");
            return null;
        }
        ConfigValue configValue = new ConfigValue(30000L, 86400000L, emptySet);
        hashMap.put(EventPriority.DEFAULT, configValue);
        if (emptySet == null) {
            ErrorReporter2.report("Null flags");
            return null;
        }
        ConfigValue configValue2 = new ConfigValue(1000L, 86400000L, emptySet);
        hashMap.put(EventPriority.HIGHEST, configValue2);
        if (emptySet == null) {
            ErrorReporter2.report("Null flags");
            return null;
        }
        // The flag set is made unmodifiable, so the flags given to this ConfigValue cannot be
        // changed through it.
        Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(ScheduleConstraints.Flag.DEVICE_IDLE)));
        if (unmodifiableSet == null) {
            ErrorReporter2.report("Null flags");
            return null;
        }
        ConfigValue configValue3 = new ConfigValue(86400000L, 86400000L, unmodifiableSet);
        hashMap.put(EventPriority.VERY_LOW, configValue3);
        // Three keys are added above. If EventPriority declares a fourth constant, 3 is below its
        // count and get returns null, so every priority must be configured here.
        if (hashMap.keySet().size() < EventPriority.values().length) {
            CoroutineErrors.log("Not all priorities have been configured");
            return null;
        }
        new HashMap();
        return new PriorityConfig(clock, hashMap);
    }
}
