/*
 * Sends each log call to Android logcat at the matching level and queues a formatted line for a
 * file under the app's files directory. The priority picks both the level name used in the file
 * line and the Log method. The line is offered to FileLogger.pending, and entries the queue
 * refuses are only counted in FileLogger.sequence.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;

import timber.log.Timber;

public final class FileLogTree extends Timber.b {
    public final File logFile;

    public FileLogTree(Context context) {
        super();
        File file = new File(context.getFilesDir(), "logs");
        this.logFile = new File(file, "app_log.txt");
    }

    @Override
    public final void e(int i, String str, String str2) {
        // A null message throws NullPointerException before anything is logged.
        str2.getClass();
        String str3 = "UNKNOWN";
        String str4;
        // Priorities 2 to 7 are the android.util.Log constants VERBOSE to ASSERT. Any other value
        // gets UNKNOWN and skips logcat, but still reaches the file.
        switch (i) {
            case 2:
                str4 = "VERBOSE";
                break;
            case 3:
                str4 = "DEBUG";
                break;
            case 4:
                str4 = "INFO";
                break;
            case 5:
                str4 = "WARN";
                break;
            case 6:
                str4 = "ERROR";
                break;
            case 7:
                str4 = "ASSERT";
                break;
            default:
                str4 = "UNKNOWN";
                break;
        }
        String tag;
        // A null tag becomes "OnPrireLia" for logcat, but the file line keeps "UNKNOWN".
        if (str == null) {
            tag = "OnPrireLia";
        } else {
            tag = str;
        }
        if (str != null) {
            // Tags over 128 characters and messages over 8192 are shortened in the file line only;
            // logcat gets them whole.
            str3 = StringsKt.take(128, str);
        }
        String join = ExpressionFormatter.join(StringBuilderFactory2.build("[", str4, "] ", str3, ": "), StringsKt.take(8192, str2), "\n");

        switch (i) {
            case 2:
                Log.v(tag, str2);
                break;
            case 3:
                Log.d(tag, str2);
                break;
            case 4:
                Log.i(tag, str2);
                break;
            case 5:
                Log.w(tag, str2);
                break;
            case 6:
                Log.e(tag, str2);
                break;
            case 7:
                Log.wtf(tag, str2);
                break;
        }

        FileLogger.INSTANCE.getClass();
        File file = this.logFile;
        file.getClass();
        String entryText = join;
        // The assembled line can still exceed 8192 because of its prefix. It is then cut to 8176
        // characters plus the 13-character marker, 8189 in total.
        if (entryText.length() > 8192) {
            entryText = StringsKt.take(8176, entryText).concat(" [truncated]\n");
        }
        // Queue the entry for the file writer; count it when the queue is full.
        if (!FileLogger.pending.offer(new FileLogger.LogEntry(file, System.currentTimeMillis(), entryText))) {
            FileLogger.sequence.incrementAndGet();
        }
    }
}
