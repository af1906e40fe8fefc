/*
 * Runnable that downloads the source URL into a freshly emptied output directory as
 * downloading.zip. It deletes and recreates the directory, opens an HTTP connection, and rejects
 * any status other than 200. It then streams the body to disk in 4096-byte chunks. On success it
 * calls the callbacks' onComplete; on any failure it records the throwable and sets the owner's
 * inProgress flag to false.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ModelDownloader
implements Runnable {
    public final DownloadSource source;
    public final DownloadCallbacks callbacks;
    public final DownloadConfig downloadConfig;

    public ModelDownloader(DownloadConfig downloadConfig, DownloadSource downloadSource, DownloadCallbacks downloadCallbacks) {
        this.downloadConfig = downloadConfig;
        this.source = downloadSource;
        this.callbacks = downloadCallbacks;
    }

    @Override
    public final void run() {
        String outputDir = this.downloadConfig.outputDir;
        File dir = new File(outputDir);
        // An existing directory is deleted recursively first, so the download starts in an empty
        // directory.
        if (dir.exists()) {
            FileCleaner.deleteRecursive(outputDir);
        }
        dir.mkdir();
        String url = this.source.url;
        String zipPath = StringConcat.join(new StringBuilder(), this.downloadConfig.outputDir, "/downloading.zip");
        DownloadCallbacks callbacks = this.callbacks;
        try {
            HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
            connection.connect();
            // Any status other than 200 becomes an IOException, which the catch block below
            // handles like any other failure.
            if (connection.getResponseCode() != 200) {
                throw new IOException("Server returned HTTP " + connection.getResponseCode());
            }
            connection.getContentLength();
            File zipFile = new File(zipPath);
            if (zipFile.exists()) {
                zipFile.delete();
            }
            // try-with-resources closes both streams even when reading or writing throws.
            try (InputStream inputStream = connection.getInputStream();
                 FileOutputStream outputStream = new FileOutputStream(zipFile)) {
                byte[] buffer = new byte[4096];
                int read;
                // read returns -1 at end of stream; only the bytes actually read are written, so
                // the last partial chunk is not padded.
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                // onComplete runs before the streams close, and an exception it throws is caught
                // below too.
                callbacks.onComplete();
            }
        }
        catch (Throwable throwable) {
            // Catching Throwable means network, file and callback failures all end here and clear
            // inProgress.
            ErrorLogger2.record(throwable);
            callbacks.owner.inProgress = false;
        }
    }
}
