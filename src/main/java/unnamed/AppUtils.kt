/*
 * Builds, from a semantics tree, a sparse map from node id to the node and the rounded part of its
 * bounds still left uncovered, and adds small stream and close helpers.
 * getAllUncoveredSemanticsNodesToIntObjectMap seeds one shared unaccounted region with the root
 * bounds and hands it to collectUncoveredNodes. That walk visits children depth first in reverse
 * order, stores each node's intersection with the region, and subtracts the bounds of nodes that
 * coversUnderlying accepts. Subtrees judged clipped switch to collectNodesWithBounds with a region
 * of their own, and fake nodes that fail the layout checks get their parent's bounds through
 * addNodeWithParentBounds. The result, the scratch region and the unaccounted region are all
 * changed in place, so the order of the walk decides what each node receives.
 */
package unnamed

import android.os.Trace
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.InterruptedIOException
import java.io.OutputStream
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException

/**
 * The factory side supports no class: isSupported is false for every input, and infoFor throws
 * whenever it is reached.
 */
class AppUtils : TypeInfoFactory {

    override fun infoFor(c: Class<*>?): TypeInfo {
        throw IllegalStateException("This should never be called.")
    }

    override fun isSupported(c: Class<*>?): Boolean = false

    companion object {
        /**
         * Closes the resource and returns the failure the caller should raise, and the earlier
         * failure wins. With primaryFailure = A and close throwing B, A is returned and B is only
         * logged. With primaryFailure null and close throwing B, B is returned. On a clean close,
         * primaryFailure comes back unchanged, possibly null.
         */
        fun closeWithError(closeable: Closeable, operation: String, primaryFailure: IOException?): IOException? {
            try {
                closeable.close()
                return primaryFailure
            } catch (e: IOException) {
                io.sentry.android.core.l2.g("PdfBox-Android", "Error closing $operation", e)
                return primaryFailure ?: e
            }
        }

        /**
         * Accepts null and swallows only IOException from close; any other exception still
         * propagates.
         */
        fun closeQuietly(closeable: Closeable?) {
            try {
                closeable?.close()
            } catch (_: IOException) {
            }
        }

        /**
         * Copies in 4096-byte chunks, writing exactly the count each read returns, until read
         * reports -1; neither stream is flushed or closed here.
         */
        fun copy(inputStream: InputStream, outputStream: OutputStream) {
            val buffer = ByteArray(4096)
            while (true) {
                val read = inputStream.read(buffer)
                if (-1 == read) break
                outputStream.write(buffer, 0, read)
            }
        }

        fun getAllUncoveredSemanticsNodesToIntObjectMap(
            tree: SemanticsTree,
            skip: (SemanticsNodeInfo) -> Boolean
        ): SparseArray2<*> {
            // Paired with endSection in the finally block, so the trace section closes even if the
            // walk throws.
            Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap")
            return try {
                val root = tree.root()
                val layoutNode = root.layoutNode
                // A root whose layout node fails f() or c() yields the shared empty table instead
                // of a fresh array.
                if (!layoutNode.f() || !layoutNode.c()) {
                    EmptyTable.EMPTY
                } else {
                    val boundsInRoot = root.boundsInRoot()
                    val result = SparseArray2<NodeWithBounds>(48)
                    val unaccountedSpace = BoundsRegion()
                    // The unaccounted region starts as the whole rounded root rectangle and
                    // shrinks as covering nodes subtract their bounds.
                    unaccountedSpace.set(ProviderUtils.roundToIntRect(boundsInRoot))
                    collectUncoveredNodes(skip, result, BoundsRegion(), unaccountedSpace, root, root)
                    result
                }
            } finally {
                Trace.endSection()
            }
        }

        /**
         * Records the nodes of a subtree against the given unaccounted region, without the clip
         * test of collectUncoveredNodes. Unlike that method, it stops at every node, the root
         * included, once the region is empty.
         */
        fun collectNodesWithBounds(
            skip: (SemanticsNodeInfo) -> Boolean,
            result: SparseArray2<NodeWithBounds>,
            region: BoundsRegion,
            unaccountedSpace: BoundsRegion,
            root: SemanticsNodeInfo,
            currentNode: SemanticsNodeInfo
        ) {
            val layoutNode = currentNode.layoutNode
            if (layoutNode.f() && layoutNode.c() && !unaccountedSpace.region.isEmpty()) {
                var nodeBounds = currentNode.visibleBounds()
                // Empty visible bounds fall back to computed bounds. With no outer semantics node
                // they come from the root coordinates of layoutNode.I.c. A detached node gives
                // zero, CLIPPED_BOUNDS selects the coordinator's d2(), and otherwise the root
                // coordinates of that coordinator are used.
                if (nodeBounds.isEmpty()) {
                    val outerNode = currentNode.outerSemanticsNode()
                    nodeBounds = if (outerNode == null) {
                        val innerCoordinator = layoutNode.I.c
                        findRootCoordinates(innerCoordinator).u(innerCoordinator, false)
                    } else {
                        val node = outerNode.getNode()
                        val useClippedBounds = findOrDefault(currentNode.config, SemanticsKeys.CLIPPED_BOUNDS) != null
                        if (!node.node.isAttached) {
                            FloatRect.Zero
                        } else if (!useClippedBounds) {
                            val coordinator = TextLayoutHelper.requireCoordinator(node, 8)
                            findRootCoordinates(coordinator).u(coordinator, false)
                        } else {
                            TextLayoutHelper.requireCoordinator(node, 8)
                                .d2()
                        }
                    }
                }
                val bounds = ProviderUtils.roundToIntRect(nodeBounds)
                // region is scratch shared across the recursion, so the node's entry is read from
                // it before any child call overwrites it.
                region.set(bounds)
                if (region.intersectWith(unaccountedSpace)) {
                    val id = currentNode.id
                    // The root node is stored under -1.
                    result.put(if (id == root.id) -1 else id, NodeWithBounds(currentNode, region.bounds()))
                    val children = SemanticsNodeInfo.children(4, currentNode)
                    // Children go from last to first, so a later covering sibling subtracts its
                    // space before an earlier sibling is measured. For example, if the last child
                    // covers the whole parent and coversUnderlying accepts it, earlier siblings
                    // find the region empty and are dropped unless fake.
                    for (i in children.size - 1 downTo 0) {
                        if (!skip(children[i])) {
                            collectNodesWithBounds(skip, result, region, unaccountedSpace, root, children[i])
                        }
                    }
                    // The subtraction comes after the children, so a node's own children are still
                    // measured against the space the node occupies.
                    if (coversUnderlying(currentNode)) {
                        unaccountedSpace.subtract(bounds)
                    }
                }
            } else if (currentNode.isFake()) {
                // A node that fails the checks still gets an entry when it is fake, using its
                // parent's bounds.
                addNodeWithParentBounds(result, root, currentNode)
            }
        }

        /**
         * Stores a node with its parent's rounded bounds in root. It uses defaultRect instead when
         * there is no parent, no parent layout node, or the parent's f() is false. The root id
         * again maps to -1.
         */
        fun addNodeWithParentBounds(
            result: SparseArray2<NodeWithBounds>,
            root: SemanticsNodeInfo,
            currentNode: SemanticsNodeInfo
        ) {
            val parent = currentNode.parent()
            val parentLayoutNode = parent?.layoutNode
            val parentBounds = if (parent != null && parentLayoutNode != null && parentLayoutNode.f()) {
                parent.boundsInRoot()
            } else {
                defaultRect
            }
            val id = currentNode.id
            result.put(
                if (id == root.id) -1 else id,
                NodeWithBounds(currentNode, ProviderUtils.roundToIntRect(parentBounds))
            )
        }

        /**
         * Visits a node when space remains or the node is the root, and only if its layout node
         * passes f() and c() or the node is fake.
         */
        fun collectUncoveredNodes(
            skip: (SemanticsNodeInfo) -> Boolean,
            result: SparseArray2<NodeWithBounds>,
            region: BoundsRegion,
            unaccountedSpace: BoundsRegion,
            root: SemanticsNodeInfo,
            currentNode: SemanticsNodeInfo
        ) {
            val rootId = root.id
            val layoutNode = currentNode.layoutNode
            val config = currentNode.config
            var id = currentNode.id
            val notPlaced = !(layoutNode.f() && layoutNode.c())
            if ((!unaccountedSpace.region.isEmpty() || id == rootId) && (!notPlaced || currentNode.isFake())) {
                val bounds = ProviderUtils.roundToIntRect(currentNode.visibleBounds())
                region.set(bounds)
                // The id is rewritten before any put, so every entry for the root, including the
                // fallback below, lands under -1.
                if (id == rootId) {
                    id = -1
                }
                if (region.intersectWith(unaccountedSpace)) {
                    result.put(id, NodeWithBounds(currentNode, region.bounds()))
                    val children = SemanticsNodeInfo.children(4, currentNode)
                    // Whether the node lies partly outside the nearest ancestor carrying r2t.w or r2t.v.
                    val clipped = if (config.isMerging) {
                        var scrollParent = currentNode.parent()
                        while (scrollParent != null) {
                            val props = scrollParent.config.props
                            if (props.contains(r2t.w) || props.contains(r2t.v)) {
                                break
                            }
                            scrollParent = scrollParent.parent()
                        }
                        if (scrollParent != null) {
                            val ownCoordinator = currentNode.coordinator()?.takeIf { it.f1().isAttached }
                            val parentCoordinator = scrollParent.coordinator()?.takeIf { it.f1().isAttached }
                            if (ownCoordinator != null && parentCoordinator != null) {
                                // Both coordinators must be attached, otherwise the node counts as
                                // unclipped. The child bounds from u count as clipped when
                                // intersecting them with a box at offset 0, sized from the
                                // ancestor's c_3, changes them.
                                val childBounds = parentCoordinator.u(ownCoordinator, false)
                                childBounds != childBounds.intersect(
                                    RectFactory.fromOffsetAndSize(0L, SizeConverter.toSize(parentCoordinator.c_3))
                                )
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                    // For a clipped node, the children are measured against a fresh region holding
                    // the node's own full bounds, so their coverage is subtracted only there and
                    // never from the shared unaccounted region; the node's own bounds are still
                    // subtracted afterwards.
                    if (clipped) {
                        val clipRegion = BoundsRegion()
                        val outerNode = currentNode.outerSemanticsNode()
                        val nodeBounds = if (outerNode == null) {
                            val innerCoordinator = layoutNode.I.c
                            findRootCoordinates(innerCoordinator).u(innerCoordinator, false)
                        } else {
                            val node = outerNode.getNode()
                            val useClippedBounds = findOrDefault(config, SemanticsKeys.CLIPPED_BOUNDS) != null
                            if (!node.node.isAttached) {
                                FloatRect.Zero
                            } else if (!useClippedBounds) {
                                val coordinator = TextLayoutHelper.requireCoordinator(node, 8)
                                findRootCoordinates(coordinator).u(coordinator, false)
                            } else {
                                TextLayoutHelper.requireCoordinator(node, 8)
                                    .d2()
                            }
                        }
                        clipRegion.set(ProviderUtils.roundToIntRect(nodeBounds))
                        for (i in children.size - 1 downTo 0) {
                            if (!skip(children[i])) {
                                collectNodesWithBounds(skip, result, BoundsRegion(), clipRegion, root, children[i])
                            }
                        }
                    } else {
                        for (i in children.size - 1 downTo 0) {
                            if (!skip(children[i])) {
                                collectUncoveredNodes(skip, result, region, unaccountedSpace, root, children[i])
                            }
                        }
                    }
                    if (coversUnderlying(currentNode)) {
                        unaccountedSpace.subtract(bounds)
                    }
                } else {
                    // When nothing intersects, a fake node falls back to its parent's bounds. The
                    // root is still stored under -1 with whatever region.bounds() now yields, and
                    // every other node is left out.
                    if (currentNode.isFake()) {
                        addNodeWithParentBounds(result, root, currentNode)
                        return
                    }
                    if (id == -1) {
                        result.put(id, NodeWithBounds(currentNode, region.bounds()))
                    }
                }
            }
        }

        /**
         * A node never covers what lies beneath it when its coordinator's z1() is true or its
         * properties hold r2t.q or r2t.p.
         */
        fun isExcludedFromCovering(currentNode: SemanticsNodeInfo): Boolean {
            val coordinator = currentNode.coordinator()
            val props = currentNode.config.props
            return (coordinator?.z1() ?: false) ||
                props.contains(r2t.q) ||
                props.contains(r2t.p)
        }

        /**
         * A node that is not excluded covers what lies beneath it when its config is merging or
         * when it holds any property key marked isImportant.
         */
        fun coversUnderlying(currentNode: SemanticsNodeInfo): Boolean {
            if (!isExcludedFromCovering(currentNode)) {
                val config = currentNode.config
                if (!config.isMerging) {
                    val props = config.props
                    val keys = props.keys
                    val metadata = props.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        // Walks the occupied slots of the hash map, eight control bytes per group.
                        while (true) {
                            var slot = metadata[i]
                            // A group is scanned only when at least one of its eight control bytes
                            // marks a full slot. A byte below 128 is full, and its key index is
                            // group * 8 + byte position.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // count is 8 for every group before lastIndex and 7 for lastIndex
                                // itself. With i = 2 and lastIndex = 5, (i - lastIndex).inv() is
                                // 2, so the shift gives 0; with i = lastIndex, inv(0) is -1 and
                                // the shift gives 1. The scan ends after that partial group.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val index = (i shl 3) + j
                                        if ((keys[index] as PropertyKey).isImportant) {
                                            return true
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    return false
                                }
                            }
                            if (i == lastIndex) {
                                return false
                            }
                            i++
                        }
                    }
                    return false
                }
                return true
            }
            return false
        }

        /**
         * Fallback for addNodeWithParentBounds: a 10 by 10 square at the origin.
         */
        val defaultRect = FloatRect(0.0f, 0.0f, 10.0f, 10.0f)
    }
}

/**
 * Reads the stream to its end into memory and returns every byte; the stream is left open.
 */
fun readAllBytes(inputStream: InputStream): ByteArray {
    val outputStream = ByteArrayOutputStream()
    AppUtils.copy(inputStream, outputStream)
    return outputStream.toByteArray()
}
