/*
 * A modifier element that creates and refreshes a DataFetcherNode from four held values: a
 * ToolbarRequester owner, two blocks taking a Continuation, and a RectF2-to-FloatRect function.
 * create() builds a fresh node from them. equals and hashCode are both defined over the same four
 * values. update() moves an existing node onto this element's values, links owner and node in both
 * directions, and records the node's attach state on the owner.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

final class ComposeNodeElement extends NodeElementBase {
    public final ToolbarRequester owner;
    public final Function1<Continuation<? super Unit>, Object> content;
    public final Function1<Continuation<? super Unit>, Object> preview;
    public final Function1<RectF2, FloatRect> onEvent;

    /**
     * The wildcard-typed arguments are narrowed to the exact field types through unchecked casts,
     * so nothing is checked at runtime here.
     */
    public ComposeNodeElement(ToolbarRequester toolbarRequester, Function1<? super Continuation<? super Unit>, ? extends Object > mVar, Function1<? super Continuation<? super Unit>, ? extends Object > selection, Function1<? super RectF2, FloatRect> selection2) {
        this.owner = toolbarRequester;
        this.content = (Function1<Continuation<? super Unit>, Object>) (Function1) mVar;
        this.preview = (Function1<Continuation<? super Unit>, Object>) (Function1) selection;
        this.onEvent = (Function1<RectF2, FloatRect>) selection2;
    }

    @Override
    public final Modifier.ModifierNodeImpl create() {
        DataFetcherNode dataFetcherNode = new DataFetcherNode(this.owner, this.content, this.preview, this.onEvent);
        return dataFetcherNode;
    }

    @Override // unnamed.NodeElementBase
    public final boolean equals(Object obj) {
        // Identity returns true at once. Otherwise each of the four fields must be the very same
        // instance, so two elements built from distinct but equivalent lambdas compare unequal.
        if (this != obj) {
            if (!(obj instanceof ComposeNodeElement)) {
                return false;
            }
            ComposeNodeElement 관코드 = (ComposeNodeElement) obj;
            if (this.owner != 관코드.owner) {
                return false;
            }
            if (this.content != 관코드.content) {
                return false;
            }
            if (this.preview != 관코드.preview) {
                return false;
            }
            if (this.onEvent != 관코드.onEvent) {
                return false;
            }
        }
        return true;
    }

    @Override // unnamed.NodeElementBase
    public final int hashCode() {
        // Folds the fields with the multiply-by-31 scheme in the order owner, content, preview,
        // onEvent. content and preview add 0 when null. owner and onEvent are dereferenced
        // directly, so a null in either throws NullPointerException.
        int 해시코드 = this.owner.hashCode() * 31;
        Function1<Continuation<? super Unit>, Object> mVar = this.content;
        int i = 0;
        int 해시코드2 = ( 해시코드 + (mVar != null ? mVar.hashCode() : 0) ) * 31;
        Function1<Continuation<? super Unit>, Object> selection = this.preview;
        if (selection != null) {
            i = selection.hashCode();
        }
        return this.onEvent.hashCode() + ((해시코드2 + i) * 31);
    }

    @Override // unnamed.NodeElementBase
    public final void update(Modifier.ModifierNodeImpl node) {
        DataFetcherNode oversizeNode = (DataFetcherNode) node;
        // Clears the host link on the requester the node pointed at before, then repoints the node
        // at this owner. When the old and new owner are the same object, the next steps set the
        // host back, so the order of these two lines matters.
        oversizeNode.attachment.host = null;
        oversizeNode.attachment = this.owner;
        ToolbarRequester toolbarRequester = this.owner;
        toolbarRequester.host = oversizeNode;
        // The owner's state mirrors whether the node is attached at the moment update runs.
        toolbarRequester.state = oversizeNode.isAttached ? AttachState.Attached : AttachState.Detached;
        oversizeNode.loadBlock = this.content;
        oversizeNode.refreshBlock = this.preview;
        oversizeNode.measureBlock = this.onEvent;
    }
}
