/*
 * Attach-state listener that disposes the host view's composition when the view leaves its window,
 * unless an ancestor opts out. On detach it walks the chain of parents, starting at the host's own
 * parent. It reads a Boolean tag from each View ancestor, and the first true tag ends the walk and
 * keeps the composition.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import java.util.Iterator;

public final class DetachListener implements View.OnAttachStateChangeListener
{
    public final ComposeHostView view;

    public DetachListener(final ComposeHostView view) {
        this.view = view;
    }

    @Override
    public final void onViewAttachedToWindow(final View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(final View view) {
        final ComposeHostView view2 = this.view;
        final ViewParent parent = view2.getParent();
        // Yields the host's immediate parent first, then each further element taken through
        // PARENT_GETTER.
        final Iterator iterator = ExceptionSequences.generateSequence(ParentGetterFunction.PARENT_GETTER, parent).iterator();
        // Found becomes true when some ancestor view carries a true Boolean under the tag below.
        boolean found;
        while (true) {
            final boolean hasNext = iterator.hasNext();
            found = false;
            if (!hasNext) {
                break;
            }
            final ViewParent ancestor = (ViewParent) iterator.next();
            // Parents that are not Views have no tags and are skipped.
            if (!(ancestor instanceof View)) {
                continue;
            }
            final View view4 = (View)ancestor;
            view4.getClass();
            final Object tag = view4.getTag(2131362363);
            Boolean b2;
            if (tag instanceof Boolean) {
                b2 = (Boolean)tag;
            }
            else {
                b2 = null;
            }
            // A missing or non-Boolean tag leaves found false, and so does a false tag; in each
            // case the walk continues to the next ancestor.
            if (b2 != null) {
                found = b2;
            }
            if (found) {
                found = true;
                break;
            }
        }
        // Reached with found false only when no ancestor held a true tag. For example, a true tag
        // on the grandparent skips this dispose.
        if (!found) {
            view2.disposeComposition();
        }
    }
}
