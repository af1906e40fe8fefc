package unnamed

import java.io.File
import java.net.URI
import java.util.Collections

/**
 * Lists the class path roots: directories on the file system and the contents of jar files.
 */
fun Codec.scanClasspath(): List<Pair<Any, FsPath>> {
    // Each file URL for the empty resource name becomes a directory root on fileSystem.
    val fileCodecs = Collections.list(classLoader.getResources(""))
        .mapNotNull {
            when (it.protocol) {
                "file" -> Pair(fileSystem, FsPath.fromFile(File(it.toURI())))
                else -> null // Skip unsupported protocols
            }
        }

    val jarCodecs = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
        .mapNotNull {
            val urlString = it.toString()
            // Only jar:file URLs containing "!" are opened; for
            // "jar:file:/a.jar!/META-INF/MANIFEST.MF", substring(4, pos) gives "file:/a.jar".
            val pos = if (urlString.startsWith("jar:file:")) {
                urlString.indexOf("!")
            } else -1

            when {
                urlString.startsWith("jar:file:") && pos != -1 -> {
                    // Drop the "jar:" prefix and everything from the "!" separator on.
                    val archive = openArchive(
                        FsPath.fromFile(File(URI.create(urlString.substring(4, pos)))),
                        fileSystem,
                        PathPredicate(1)
                    )
                    Pair(archive, Codec.rootPath)
                }
                else -> null // Skip unsupported protocols
            }
        }

    // Directory roots always come before jar roots.
    return fileCodecs + jarCodecs
}
