/*
 * Reports an encode failure for a card import through CardImporter.onImportFailed, after first
 * trying to cancel the current encode task.
 */
package unnamed

import java.io.File
import kotlin.jvm.internal.Ref

fun importNewFile(
    importer: CardImporter,
    sourceFile: File,
    tempFile: Ref.ObjectRef<File>,
    fallbackFile: File,
    targetFile: File,
    handle: Ref.ObjectRef<EncodeTask>
) {
    // Best-effort cleanup before the encode failure is reported.
    try {
        // Any throwable from cancel is swallowed, so the failure report still runs.
        handle.element?.cancel()
    } catch (_: Throwable) {
    }
    CardImporter.onImportFailed(importer, CardImportError.EncodeFailed, sourceFile, tempFile.element, fallbackFile, targetFile)
}
