/*
 * Node that links itself to a ToolbarRequester while attached and supplies bounds by running a
 * measuring function. onAttach and onDetach set the requester's state and host. bounds and
 * boundsSize measure through measureBlock and remember the last non-null result. data returns the
 * value of a lazily created holder.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DataFetcherNode extends NodeBase implements BoundsProvider, SelectionEvent {

    public ToolbarRequester attachment;
    public Function1<? super Continuation<? super Unit>, ? extends Object> loadBlock;
    public Function1<? super Continuation<? super Unit>, ? extends Object> refreshBlock;
    public Function1<? super RectF2, FloatRect> measureBlock;
    /**
     * Lazy holder built from a NodeDataFactory that references this node; data casts its value to
     * MenuItemsModel.
     */
    public final LazyHolder dataLazy;
    public Job2 parent;
    /**
     * Last rectangle produced by measureBlock; it starts as FloatRect.Zero, so a node that has
     * never measured reports zero bounds.
     */
    public FloatRect cachedResult;

    public DataFetcherNode(ToolbarRequester attachment, Function1<? super Continuation<? super Unit>, ? extends Object> loadBlock, Function1<? super Continuation<? super Unit>, ? extends Object> refreshBlock, Function1<? super RectF2, FloatRect> measureBlock) {
        this.attachment = attachment;
        this.loadBlock = loadBlock;
        this.refreshBlock = refreshBlock;
        this.measureBlock = measureBlock;
        this.dataLazy = SnapshotStateKt.createLazy(new NodeDataFactory(this, 1));
        this.cachedResult = FloatRect.Zero;
    }

    @Override
    public final MenuItemsModel data() {
        return (MenuItemsModel) dataLazy.getValue();
    }

    @Override
    public final void onAttach() {
        this.attachment.state = AttachState.Attached;
        // The requester points at this node only between onAttach and onDetach, which clears host
        // again.
        this.attachment.host = this;
    }

    @Override
    public final void onDetach() {
        this.attachment.state = AttachState.Detached;
        this.attachment.host = null;
    }

    @Override
    public final long boundsSize(RectF2 rect) {
        // Goes through bounds, so a call here also refreshes the cached result while attached.
        return this.bounds(rect).size();
    }

    @Override
    public final FloatRect bounds(RectF2 rect) {
        // Only measure while attached; otherwise reuse the last result.
        if (!this.attached) {
            return this.cachedResult;
        }
        FloatRect measured = this.measureBlock.invoke(rect);
        // A null measurement keeps the previous result: after one measurement returns a rect, a
        // later null leaves that rect as the answer.
        if (measured == null) {
            return this.cachedResult;
        }
        this.cachedResult = measured;
        return measured;
    }
}
