/*
 * Ties a one-time bring-into-view wait to a Compose modifier node and passes the request to the
 * owner's rect manager. bringIntoView creates the shared Actor on its first call and then suspends
 * on it. The request is queued at once if a node is attached, or later from onAttach. The element
 * and its inner node share two fields: requester, set once by bringIntoView, and
 * bringIntoViewNode, set on attach and cleared on detach. Each queued request is a QueueEntry
 * keyed by the layout node's id, and detaching removes the node's pending entry.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.ui.node.ModifierNodeElement;

public final class BringIntoViewModifier extends ModifierNodeElement {

    public Actor requester;

    public BringIntoViewNode bringIntoViewNode;

    // Creates the request on first use and waits on it.
    public final Object bringIntoView(ContinuationImpl continuation) {
        Actor actor = this.requester;
        // Only the first call creates the Actor and queues a request; later calls await the same
        // Actor without queueing again.
        if (actor == null) {
            actor = StateHolderFactory2.create();
            this.requester = actor;
            BringIntoViewNode bringIntoViewNode = this.bringIntoViewNode;
            // With no attached node there is no layout node to queue against, so the request waits
            // until onAttach finds the requester set.
            if (bringIntoViewNode != null && bringIntoViewNode.isAttached) {
                bringIntoViewNode.requestBringIntoView();
            }
        }
        Object result = actor.await(continuation);
        // The suspension marker is passed through so the coroutine can resume here later; any
        // completed result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final ModifierParts.ModifierNodeImpl create() {
        return new BringIntoViewNode();
    }

    @Override
    public final boolean equals(Object other) {
        // Equality is identity, so the constant hash code below stays consistent with it.
        return other == this;
    }

    @Override
    public final int hashCode() {
        return 234;
    }

    @Override
    public final void update(ModifierParts.ModifierNodeImpl node) {
        BringIntoViewNode n = (BringIntoViewNode) node;
    }

    public final class BringIntoViewNode extends ModifierParts.ModifierNodeImpl {

        public NodeLayerQueue.QueueEntry pendingRequest;

        @Override
        public final void onAttach() {
            BringIntoViewModifier.this.bringIntoViewNode = this;
            // Covers a bringIntoView call that came before this node attached.
            if (BringIntoViewModifier.this.requester != null) {
                requestBringIntoView();
            }
        }

        @Override
        public final void onDetach() {
            // Another node may have attached since, so the field is cleared only while it still
            // points at this node.
            if (BringIntoViewModifier.this.bringIntoViewNode == this) {
                BringIntoViewModifier.this.bringIntoViewNode = null;
            }
            NodeLayerQueue.QueueEntry queueEntry = this.pendingRequest;
            if (queueEntry != null) {
                queueEntry.remove();
            }
            this.pendingRequest = null;
        }

        public final void requestBringIntoView() {
            NodeRectCallback request = new NodeRectCallback(0, this, BringIntoViewModifier.this);
            LayoutNode g = TextLayoutHelper.requireLayoutNode(this);
            int nodeId = g.b;
            RectRegistry rectManager = OwnerLookup.requireOwner(g).getRectManager();
            NodeLayerQueue nodeLayerQueue = rectManager.layerQueue;
            SparseArray2<NodeLayerQueue.QueueEntry> entries = nodeLayerQueue.entries;
            NodeLayerQueue.QueueEntry newEntry =
                    nodeLayerQueue.new QueueEntry(nodeId, this, request);
            // Entries for the same node id form a singly linked chain that starts at the slot in
            // entries; an empty slot simply takes the new entry.
            Object existing = entries.get(nodeId);
            if (existing == null) {
                entries.set(nodeId, newEntry);
                existing = newEntry;
            }
            // Append the new entry to the end of the node's chain.
            NodeLayerQueue.QueueEntry entry = (NodeLayerQueue.QueueEntry) existing;
            if (entry != newEntry) {
                while (true) {
                    NodeLayerQueue.QueueEntry next = entry.next;
                    if (next == null) {
                        break;
                    } else {
                        entry = next;
                    }
                }
                entry.next = newEntry;
            }
            // The node flag is set only when the layout node reached through activity has g_3 set.
            if (TextLayoutHelper.requireLayoutNode(this.activity).g_3) {
                rectManager.nodeFlags.set(nodeId, true);
            }
            rectManager.invalidated = true;
            rectManager.scheduleUpdate();
            // Kept so that onDetach can unlink this entry.
            this.pendingRequest = newEntry;
        }
    }
}
