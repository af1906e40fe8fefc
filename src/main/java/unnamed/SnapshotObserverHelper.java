package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs a block under the node's snapshot observer, lazily creating the node's handle on first use.
 */
public final class SnapshotObserverHelper {
    public static final <T extends NodeModifier.BaseNode & ObserverNode> void observeSnapshot(T t, Function0<Unit> block) {
        NodeHandle nodeHandle = t.nodeHandle;
        if (nodeHandle == null) {
            nodeHandle = new NodeHandle((ObserverNode) t);
            t.nodeHandle = nodeHandle;
        }
        OwnerSnapshotObserver snapshotObserver = TextLayoutHelper.requireOwner(t).getSnapshotObserver();
        NodeHandle.UpdateAction updateAction = NodeHandle.UPDATE_ACTION;
        snapshotObserver.observer.observeReads(nodeHandle, updateAction, block);
    }
}
