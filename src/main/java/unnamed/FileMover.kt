package unnamed

import java.io.File

/** Moves a file: a rename where the file system allows it, else a copy and a delete of the source. */
object FileMover {
    @JvmStatic
    fun move(source: File, target: File) {
        if (source.renameTo(target)) return
        source.copyTo(target, overwrite = true)
        source.delete()
    }

    /** Copies [source] to [target], replacing what is there; the source stays. */
    @JvmStatic
    fun copyFile(source: File, target: File) {
        source.copyTo(target, overwrite = true)
    }
}
