/*
 * Wraps a file supplier and returns the supplied file's absolute form only when its extension is
 * preferences_pb. Any other file is passed to throwState, and null is returned if that call
 * returns.
 */
package unnamed

import java.io.File

class PreferencesFileProvider(private val fileProvider: () -> File) : () -> File? {
    override fun invoke(): File? {
        val file: File = this.fileProvider()
        if (FileUtils.extension(file) == "preferences_pb") {
            return file.absoluteFile
        }
        throwState(
            "File extension for file: ",
            file,
            " does not match required extension for Preferences file: preferences_pb",
        )
        return null
    }

}
