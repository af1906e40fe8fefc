/*
 * Callback that gathers the targets registered for an incoming value, but only if that value is in
 * the keys set. It looks the value up in the manager's map b, whose entry is either one w3t or a
 * b4m holding several. Each w3t found is passed to the manager's d collection. Values outside
 * keys, or with no entry, change nothing.
 */
package unnamed;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CollectMatchingEntriesFunction implements Function1 {
    public final Set keys;
    public final d2m manager;

    public CollectMatchingEntriesFunction(Set set, d2m d2mVar) {
        this.keys = set;
        this.manager = d2mVar;
    }

    @Override
    public final Object invoke(Object it) {
        if (this.keys.contains(it)) {
            d2m d2mVar = this.manager;
            n5s map = d2mVar.b;
            b4m<w3t<Unit>> targets = d2mVar.d;
            // A null value means nothing is registered. A b4m means several targets; any other
            // value is a single w3t.
            Object value = map.d(it);
            if (value != null) {
                if (value instanceof b4m) {
                    p5s set = (b4m) value;
                    Object[] elements = set.b;
                    // Each long packs eight one-byte slot markers; slot j of word i holds the
                    // element at index i * 8 + j.
                    long[] metadata = set.a;
                    int last = metadata.length - 2;
                    if (last >= 0) {
                        int i = 0;
                        while (true) {
                            long slot = metadata[i];
                            // В группе есть хотя бы один занятый слот
                            if ((~slot << 7 & slot & 0x8080808080808080L) != 0x8080808080808080L) {
                                // Yields 8 while i < last and 7 when i == last, because ~(i -
                                // last) >>> 31 is 0 or 1. For example, with a metadata length of
                                // 3, last is 1: word 0 scans 8 slots and word 1 scans 7 before the
                                // loop stops.
                                int bitCount = 8 - (~(i - last) >>> 31);
                                for (int i2 = 0; i2 < bitCount; i2++) {
                                    // A low byte below 128 (high bit clear) marks an occupied
                                    // slot, and only those elements are passed on.
                                    if ((slot & 0xffL) < 128L) {
                                        targets.d((w3t) elements[(i << 3) + i2]);
                                    }
                                    // Shifts the next slot's marker into the low byte.
                                    slot >>= 8;
                                }
                                // A partial count occurs only on the final word, so the scan ends
                                // there.
                                if (bitCount != 8) {
                                    break;
                                }
                            }
                            if (i == last) {
                                break;
                            }
                            i++;
                        }
                    }
                } else {
                    targets.d((w3t) value);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
