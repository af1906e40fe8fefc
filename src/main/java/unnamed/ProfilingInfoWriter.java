/*
 * Consumer that saves a status code for a key: it wraps the Integer in a ProfilingStatus inside a
 * ProfilingInfo, encodes that as JSON and writes it to the key's "profiling-manager-info" file.
 */
package unnamed;

import java.io.IOException;
import java.util.function.Consumer;

public final class ProfilingInfoWriter implements Consumer {
    public final ProfilingRecorder manager;
    public final String key;

    public ProfilingInfoWriter(ProfilingRecorder recorder, String str) {
        this.manager = recorder;
        this.key = str;
    }

    @Override
    public final void accept(Object obj) {
        String str = this.key;
        int intValue = ((Integer) obj).intValue();
        FileNames fileNames = this.manager.files;
        ProfilingStatus status = new ProfilingStatus(intValue);
        ProfilingInfo info = new ProfilingInfo(status);
        try {
            FileNames.Companion.getClass();
            String json = InfoJson.INSTANCE.encode(info);
            FileNames.writeText(fileNames.store.fileFor(str, "profiling-manager-info"), json);
        } catch (IOException e) {
            io.sentry.android.core.l2.g("FirebaseCrashlytics", "Could not persist Profiling Manager info " + str, e);
        }
    }
}
