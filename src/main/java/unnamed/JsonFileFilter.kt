/*
 * Accepts a file only when FileUtils reports its extension as json.
 */
package unnamed

import java.io.File

class JsonFileFilter : (File) -> Boolean {
    override fun invoke(file: File): Boolean {
        return FileUtils.extension(file) == "json"
    }
}
