/*
 * Callback taking a set of changed objects and a snapshot; it signals the tracker's channel when
 * any observed object is among the changed ones. The membership test and the channel read run
 * under the tracker's lock, and the send happens after the lock is released. When the tracker has
 * no scatter set, it falls back to a containsAny check against tracker.observedObjects.
 */
package unnamed;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.snapshots.Snapshot;

public final class ListenerRegistry2 implements Function2 {
    public final SnapshotReadTracker registry;

    public ListenerRegistry2(SnapshotReadTracker tracker) {
        this.registry = tracker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendChannel sendChannel;
        boolean areEqual;
        Set set = (Set) obj;
        Snapshot snapshot = (Snapshot) obj2;
        SnapshotReadTracker tracker = this.registry;
        synchronized (tracker.lock) {
            ScatterSetBase scatterSetBase = tracker.observedSet;
            if (scatterSetBase == null) {
                areEqual = CollectionUtils2.containsAny((Iterable) set, tracker.observedObjects);
            } else {
                final Object[] elements = scatterSetBase.elements;
                long[] metadata = scatterSetBase.metadata;
                // Each metadata long packs eight one-byte slot markers, and a marker below 128
                // marks an occupied slot, tested byte by byte as the word shifts right by 8.
                int length = metadata.length - 2;
                areEqual = false;
                if (length >= 0) {
                    int i = 0;
                    search:
                    while (true) {
                        long word = metadata[i];
                        if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                            // Words before the last give 8 slots; at i == length, ~0 >>> 31 is 1,
                            // so the last word checks 7 slots and the loop ends.
                            int slots = 8 - ((~(i - length)) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                // Slot index is word index times 8 plus the byte position, e.g.
                                // word 2, byte 3 is element 19.
                                if ((word & 255) < 128 && set.contains(elements[(i << 3) + slot])) {
                                    areEqual = true;
                                    break search;
                                }
                                word >>= 8;
                            }
                            if (slots != 8) {
                                break;
                            }
                        }
                        if (i == length) {
                            break;
                        }
                        i++;
                    }
                }
            }
            if (areEqual) {
                sendChannel = tracker.channel;
            } else {
                sendChannel = null;
            }
            Unit unitValue = Unit.INSTANCE;
        }
        // The send runs outside the synchronized block, so the channel call never runs while the
        // tracker's lock is held.
        if (sendChannel != null) {
            sendChannel.l(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
