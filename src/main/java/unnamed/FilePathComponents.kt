/*
 * Holds a root file together with an ordered list of path segment files.
 */
package unnamed

import java.io.File

data class FilePathComponents(val root: File, val segments: List<File>)
