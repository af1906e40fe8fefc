/*
 * Pairs a Room database with a set of LiveData objects whose membership is decided by identity
 * rather than equals.
 */
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import androidx.room.RoomDatabase;
import androidx.lifecycle.LiveData;

public final class LifecycleObserverSet {
    public final RoomDatabase database;
    public final Set<LiveData<?>> observers;

    public LifecycleObserverSet(RoomDatabase database) {
        this.database = database;
        // Backed by an IdentityHashMap, so two equal but distinct LiveData objects are both
        // members; the set is not synchronized.
        Set newSetFromMap = Collections.newSetFromMap(
                new IdentityHashMap<>());
        newSetFromMap.getClass();
        this.observers = newSetFromMap;
    }
}
