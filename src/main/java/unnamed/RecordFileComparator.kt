package unnamed

import java.io.File

/** Orders the kept recordings newest first (by their files' last change), then by name. */
class RecordFileComparator : Comparator<File> {
    override fun compare(a: File, b: File): Int =
        compareByDescending<File> { it.lastModified() }.thenBy { it.name }.compare(a, b)
}
