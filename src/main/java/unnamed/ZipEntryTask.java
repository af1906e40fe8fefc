/*
 * A Callable that passes the captured ParallelScatterZipCreator and entry-request supplier to
 * ParallelScatterZipCreator.a when called.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.apache.commons.compress.archivers.zip.ParallelScatterZipCreator;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntryRequestSupplier;

public final class ZipEntryTask implements Callable {
    public final ParallelScatterZipCreator zipCreator;
    public final ZipArchiveEntryRequestSupplier entrySupplier;

    public ZipEntryTask(
            ParallelScatterZipCreator zipCreator, ZipArchiveEntryRequestSupplier entrySupplier) {
        this.zipCreator = zipCreator;
        this.entrySupplier = entrySupplier;
    }

    @Override
    public Object call() {
        ParallelScatterZipCreator.a(zipCreator, entrySupplier);
        // call has no normal return: once a returns, throw null raises a NullPointerException.
        throw null;
    }
}
