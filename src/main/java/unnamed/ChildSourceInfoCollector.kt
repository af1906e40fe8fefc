/*
 * Builds a list of ComposeStackTraceFrame entries in childSourceInfos by walking a TreeNode tree
 * from a parent toward a given source child. updateSource is the entry point: it either adds a
 * single frame or runs containsSource, which searches depth-first and adds one frame per node on
 * the path once the source is found. Each frame comes from addSourceInfo, which converts the
 * node's tag through d6v.a and counts the calls that come before the target child. Subclasses
 * supply resolveSource and getSourceGroup, which turn Request3 children into TreeNode views and
 * group keys.
 */
package unnamed

import io.sentry.android.core.l2
import androidx.compose.runtime.Composer

abstract class ChildSourceInfoCollector {
    val childSourceInfos = ArrayList<ComposeStackTraceFrame>()

    /**
     * Returns true when source is reached under node, compared with == against Request3 children
     * and searched recursively through TreeNode children; the first match ends the search.
     */
    fun containsSource(startIndex: Int, node: TreeNode, source: Any?): Boolean {
        val children = node.getChildren()
        // A node with no children list counts as found and gets a frame at startIndex with no
        // target child.
        if (children == null) {
            addSourceInfo(startIndex, node, null)
            return true
        }
        var i = 0
        val size = children.size
        while (i < size) {
            val child = children[i]

            if (child is Request3) {
                if (child == source) {
                    addSourceInfo(node.depth(), node, child)
                    return true
                }
            } else if (child is TreeNode) {
                // Frames are added as the recursion unwinds, so the deepest node's frame comes
                // first and each ancestor follows, indexed by its own depth().
                if (containsSource(startIndex, child, source)) {
                    addSourceInfo(node.depth(), node, child)
                    return true
                }
            } else {
                // Any child that is neither Request3 nor TreeNode is passed to
                // ErrorThrower2.throwWithMessage; if that returns, the search reports false.
                ErrorThrower2.throwWithMessage(child, "Unexpected child source info ")
                return false
            }
            i++
        }
        return false
    }

    /**
     * Adds exactly one frame per call; when the parent is null, its tag is null or empty, or d6v.a
     * throws e9p, the frame carries neither source info nor a count.
     */
    fun addSourceInfo(
        lastStartIndex: Int,
        parentNodeSourceInfo: TreeNode?,
        targetChild: Any?
    ) {
        val tag = parentNodeSourceInfo?.tag()
        val sourceInfo = if (!tag.isNullOrEmpty()) {
            try {
                d6v.a(tag)
            } catch (e: e9p) {
                l2.c("ComposeInternal", e.a, e)
                null
            }
        } else {
            null
        }
        val toAdd = if (sourceInfo != null) {
            if (targetChild == null) {
                // without a target child no preceding calls are counted
                ComposeStackTraceFrame(lastStartIndex, sourceInfo, null)
            } else {
                // sourceInfo is only parsed when parentNodeSourceInfo is not null
                val parentChildren = parentNodeSourceInfo!!.getChildren()
                // Counts siblings that come before targetChild whose tag starts with "C". For
                // example, children [A tagged "C1", B tagged "R", target] give 1, and an untagged
                // -127 group before the target with children tagged "Ca" and "Cb" adds 2; if
                // targetChild is not among the children, every child is counted.
                var preceedingCount = 0
                if (parentChildren != null) {
                    var i = 0
                    val size = parentChildren.size
                    while (i < size) {
                        val current = parentChildren[i]
                        if (current == targetChild) {
                            break
                        }
                        val el: TreeNode? = asSourceInfo(current)
                        if (el != null &&
                            (el.depth() == -127 ||
                                    el.depth() == 0 && current is Request3 && getSourceGroup(current) == -127) &&
                            el.tag() == null
                        ) {
                            // an untagged group keyed -127 is not counted itself;
                            // the calls among its children are counted instead.
                            val children = el.getChildren()
                            if (children != null) {
                                var j = 0
                                val childCount = children.size
                                while (j < childCount) {
                                    val info = asSourceInfo(children[j])
                                    if (info?.tag()?.startsWith("C") == true) {
                                        preceedingCount++
                                    }
                                    j++
                                }
                            }
                        } else if (el != null && el.tag()?.startsWith("C") == true) {
                            preceedingCount++
                        }
                        i++
                    }
                }
                ComposeStackTraceFrame(lastStartIndex, sourceInfo, preceedingCount)
            }
        } else {
            ComposeStackTraceFrame(lastStartIndex, null, null)
        }
        childSourceInfos.add(toAdd)
    }

    /**
     * Does nothing unless a parent is given or canUpdateSourceInfo is Composer.Empty; if the
     * search through the parent fails, one frame is still added that counts the siblings before
     * currentNodeSourceInfo.
     */
    fun updateSource(
        currentStartIndex: Int,
        canUpdateSourceInfo: Any?,
        parentNodeSourceInfo: TreeNode?,
        currentNodeSourceInfo: Any?
    ) {
        if (parentNodeSourceInfo != null || canUpdateSourceInfo == Composer.Empty) {
            if (currentNodeSourceInfo == null || parentNodeSourceInfo == null) {
                addSourceInfo(currentStartIndex, parentNodeSourceInfo, null)
                return
            }
            if (!containsSource(currentStartIndex, parentNodeSourceInfo, currentNodeSourceInfo)) {
                addSourceInfo(currentStartIndex, parentNodeSourceInfo, currentNodeSourceInfo)
            }
        }
    }

    abstract fun resolveSource(sourceInfo: Request3): TreeNode

    abstract fun getSourceGroup(sourceInfo: Request3): Int

    /**
     * Lets the counting loops treat Request3 and TreeNode children alike by resolving Request3
     * through the subclass.
     */
    fun asSourceInfo(child: Any?): TreeNode? {
        return if (child is Request3) {
            resolveSource(child)
        } else if (child is TreeNode) {
            child
        } else {
            ErrorThrower2.throwWithMessage(child, "Unexpected child source info ")
            null
        }
    }
}
