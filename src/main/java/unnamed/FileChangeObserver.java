/*
 * Watches one path for the event mask given to FileObserver and passes each reported path to every
 * registered listener, ignoring the event code.
 */
package unnamed;

import android.os.FileObserver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FileChangeObserver extends FileObserver {
    public static final Object LOCK = new Object();
    /**
     * Static, so one map is shared by every observer in the process.
     */
    public static final LinkedHashMap INSTANCES = new LinkedHashMap<>();
    public final CopyOnWriteArrayList<Function1<String, Unit>> listeners;

    public FileChangeObserver(String path) {
        // 128 is FileObserver.MOVED_TO
        super(path, 128);
        this.listeners = new CopyOnWriteArrayList<>();
    }

    @Override
    public final void onEvent(int event, String path) {
        // The copy-on-write list iterates a snapshot, so listeners added or removed during
        // dispatch do not disturb this pass.
        Iterator<Function1<String, Unit>> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().invoke(path);
        }
    }
}
