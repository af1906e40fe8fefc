/*
 * Creates WorkManager-tagged partial wake locks and records each lock with its tag in a weak map.
 * An entry can leave the map once nothing else refers to its lock.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

import java.util.WeakHashMap;
import androidx.work.Logger;

public final class WakeLockTracker {
    public static final String tag;
    public static final WeakHashMap<PowerManager.WakeLock, String> wakeLocks;

    static {
        tag = Logger.tagWithPrefix("WakeLocks");
        wakeLocks = new WeakHashMap<>();
    }

    public static PowerManager.WakeLock newTrackedWakeLock(Context context, String name) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");

        String lockTag = "WorkManager: ".concat(name);
        // Level 1 is PowerManager.PARTIAL_WAKE_LOCK. The lock is returned unacquired, so the
        // caller must acquire and release it.
        PowerManager.WakeLock lock = powerManager.newWakeLock(1, lockTag);
        WeakHashMap<PowerManager.WakeLock, String> locks = wakeLocks;
        // WeakHashMap is not synchronized, so writes are guarded by the map's own monitor.
        synchronized (locks) {
            locks.put(lock, lockTag);
            return lock;
        }
    }
}
