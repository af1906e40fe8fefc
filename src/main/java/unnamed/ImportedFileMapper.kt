/*
 * Maps each File to an ImportedFile stamped with the access context's user id.
 */
package unnamed

import java.io.File

private class ImportedFileMapper(private val context: AccessContext) :
    (File) -> ImportedFile {
    override fun invoke(file: File): ImportedFile = ImportedFile(userId = context.userId, file)
}
