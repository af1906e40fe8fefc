package unnamed

import java.io.File

/**
 * The audio files a voice recording wrote, held by the voice session until they are turned into
 * text; released (deleted) once nothing needs them.
 */
class AudioFiles(val files: List<File>) {
    fun release() {
        files.forEach { it.delete() }
    }
}
