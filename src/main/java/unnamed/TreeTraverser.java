/*
 * Non-recursive depth-first walk of a TreeNode subtree. It calls enter before a node's children
 * and exit after them, with depth measured from root, and it keeps going when the visitor detaches
 * the node being entered.
 */
package unnamed;

public final class TreeTraverser {

    public static void traverse(NodeVisitor visitor, TreeNode root) {
        Preconditions2.checkNotNull(root);
        TreeNode mCurrent = root;
        TreeNode mRoot = root;
        int depth = 0;
        while (mCurrent != null) {
            TreeNode mParent = mCurrent.parent;
            // The parent's child count and the next sibling are captured before enter, because the
            // visitor may detach the node.
            int initChildrenCount = mParent != null ? mParent.getChildCount() : 0;
            TreeNode mNext = mCurrent.getNextSibling();
            visitor.enter(mCurrent, depth);
            // the visitor detached the current node: resume from its old position
            if (mParent != null && mCurrent.parent == null) {
                // A changed count means the node was removed, so the walk moves to the saved
                // sibling, or climbs to the parent when there was none.
                if (initChildrenCount != mParent.getChildCount()) {
                    if (mNext == null) {
                        mCurrent = mParent;
                        depth--;
                        continue;
                    } else {
                        mCurrent = mNext;
                        continue;
                    }
                }
                int mIndex = mCurrent.index;
                // An unchanged count means the node was replaced in place, so the walk continues
                // with whatever now sits at its index.
                mCurrent = (TreeNode) mParent.getChildren().get(mIndex);
            }
            if (mCurrent.getChildCount() > 0) {
                mCurrent = (TreeNode) mCurrent.getChildren().get(0);
                depth++;
                continue;
            }
            // Exits each last child and climbs while above root; the exit after the loop covers
            // the node that has a next sibling or is at depth 0.
            for (; mCurrent.getNextSibling() == null && depth > 0; mCurrent = mCurrent.parent, depth--) {
                visitor.exit(mCurrent, depth);
            }
            visitor.exit(mCurrent, depth);
            // Stopping at root keeps the walk out of root's own siblings.
            if (mCurrent == mRoot) {
                break;
            }
            mCurrent = mCurrent.getNextSibling();
        }
    }
}
