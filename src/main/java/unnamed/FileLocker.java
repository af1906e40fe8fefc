/*
 * Takes an exclusive lock on the given path with ".lck" appended: the constructor fixes that path,
 * and acquire creates missing parent directories, opens the file for writing and blocks on its
 * channel's lock.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Holds an exclusive lock on a ".lck" file next to the given path.
 */
public final class FileLocker {
    public final String lockPath;
    public FileChannel lockChannel;

    public FileLocker(String directory) {
        // Fails with a NullPointerException for a null directory before the path is built.
        directory.getClass();
        lockPath = TextConcat.concat(directory, ".lck");
    }

    public final void acquire() throws IOException {
        final String absolutePath = lockPath;
        // Once a channel is held, further calls do nothing.
        if (lockChannel == null) {
            try {
                final File lockFile = new File(absolutePath);
                final File lockDir = lockFile.getParentFile();
                if (lockDir != null) {
                    lockDir.mkdirs();
                }
                final FileOutputStream stream = new FileOutputStream(lockFile);
                final io.sentry.instrumentation.file.l.a fileIOSpanManager = (io.sentry.instrumentation.file.l.a) null;
                lockChannel = fileIOSpanManager.b(stream, lockFile).getChannel();
                if (lockChannel != null) {
                    lockChannel.lock();
                }
            } catch (Throwable throwable) {
                // Any failure closes a partly opened channel and clears it, so a later call can
                // try again; the error is logged, not rethrown.
                if (lockChannel != null) {
                    lockChannel.close();
                }
                lockChannel = null;
                Logger3.logError(LogFormatter.format("Unable to lock file: '", absolutePath, "'."), throwable);
            }
        }
    }
}
