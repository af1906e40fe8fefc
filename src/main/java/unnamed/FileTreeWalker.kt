/*
 * Lazily walks the tree under one File, yielding every file and directory in pre-order or
 * post-order as the FileTreeWalkOrder says. Each iterator call starts a new FileTreeIterator whose
 * stack of PathEntry objects holds the directories being walked: the top entry is asked for its
 * next File, popped when it gives null, and any subdirectory it gives is pushed as a new entry.
 * For a root a holding file x and directory d with file y, pre-order yields a, x, d, y and
 * post-order x, y, d, a, with siblings in listFiles order.
 */
package unnamed

import java.io.File
import java.util.ArrayDeque

class FileTreeWalker(
    private val root: File,
    private val order: FileTreeWalkOrder
) : LazySequence<File> {

    /**
     * nextFile returns one File per call and null once the entry has nothing left; findNextPath
     * pops the entry on that null.
     */
    abstract class PathEntry(val file: File) {
        abstract fun nextFile(): File?
    }

    abstract class DirectoryNode(file: File) : PathEntry(file)

    inner class FileTreeIterator : ItemSequence<File>() {
        val stack: ArrayDeque<PathEntry> = ArrayDeque()

        init {
            if (root.isDirectory) {
                stack.push(entryFor(root))
            } else if (root.isFile) {
                stack.push(SingleFileEntry(root))
            } else {
                // A root that is neither directory nor file gives an empty walk; computeNext sets
                // the same 2 when nothing is left.
                state = 2
            }
        }

        override fun computeNext() {
            val path = findNextPath()
            if (path != null) {
                nextValue = path
                state = 1
            } else {
                state = 2
            }
        }

        private fun findNextPath(): File? {
            while (true) {
                val node = stack.peek() ?: return null
                val path = node.nextFile()
                if (path == null) {
                    stack.pop()
                } else if (path == node.file || !path.isDirectory || stack.size >= Int.MAX_VALUE) {
                    return path
                } else {
                    stack.push(entryFor(path))
                }
            }
        }

        fun entryFor(file: File): DirectoryNode {
            return when (order) {
                FileTreeWalkOrder.PRE -> DirectoryPreOrderEntry(file)

                FileTreeWalkOrder.POST -> DirectoryPostOrderEntry(file)
            }
        }

        // Lists the children first and returns the directory itself last
        inner class DirectoryPostOrderEntry(file: File) : DirectoryNode(file) {
            private var visited: Boolean = false
            private var children: Array<File>? = null
            private var childIndex: Int = 0
            /**
             * Set when listFiles returns null, so the directory is not listed again and is still
             * yielded once.
             */
            private var listFailed: Boolean = false

            override fun nextFile(): File? {
                if (!listFailed && children == null) {
                    children = file.listFiles()

                    if (children == null) {
                        listFailed = true
                    }
                }

                val children = children

                if (children != null && childIndex < children.size) {
                    return children[childIndex++]
                }
                return if (!visited) {
                    visited = true
                    file
                } else {
                    null
                }
            }
        }

        inner class SingleFileEntry(file: File) : PathEntry(file) {
            private var visited: Boolean = false

            override fun nextFile(): File? {
                return if (visited) {
                    null
                } else {
                    visited = true
                    file
                }
            }
        }

        // Returns the directory itself first, then its children
        inner class DirectoryPreOrderEntry(file: File) : DirectoryNode(file) {
            private var visited: Boolean = false
            private var children: Array<File>? = null
            private var childIndex: Int = 0

            override fun nextFile(): File? {
                if (!visited) {
                    visited = true
                    return file
                } else {
                    val children = this.children

                    if (children != null) {
                        if (childIndex < children.size) {
                            return children[childIndex++]
                        }
                    } else {
                        // Listed lazily on the second call; a null or empty listing ends the entry
                        // at once.
                        val listed = file.listFiles()
                        this.children = listed

                        if (listed != null && listed.isNotEmpty()) {
                            return this.children!![childIndex++]
                        }
                    }
                    return null
                }
            }
        }
    }

    override fun iterator(): Iterator<File> = FileTreeIterator()
}
