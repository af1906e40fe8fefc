/*
 * Computes a geometry value for a SelectionEvent in one of two ways, chosen by which constructor
 * built the instance. The first way produces a root-relative bounding rectangle, and the second
 * produces a packed position wrapped as a LongValue2.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ResultSelectorFunction implements Function0 {

    public final int kind;

    public final Object source;

    public final SelectionEvent selection;

    public ResultSelectorFunction(SelectionEvent selection, Function0 source) {
        this.kind = 1;
        this.selection = selection;
        this.source = source;
    }

    public ResultSelectorFunction(TextActionModeCallback source, SelectionEvent selection) {
        this.kind = 0;
        this.source = source;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.source;
        SelectionEvent selection = this.selection;
        switch (i) {
            case 0: {
                // The provided rect counts only while it is attached. A detached or absent one
                // yields RectConstants.EMPTY, and an attached one yields the selection bounds
                // moved by the rect's root offset for the local origin.
                Object value = ((TextActionModeCallback) obj).rectProvider.invoke();
                RectF2 rectF = (RectF2) (!((RectF2) value).isAttached() ? null : value);
                return rectF == null ? RectConstants.EMPTY : selection.boundsOf(rectF).translate(rectF.localToRoot(0L));
            }
            default:
                // No attachment check is made here: the supplied rect is passed directly to
                // positionOf, and the result is packed into a long.
                return new LongValue2(PackedIntHelper.toPacked(selection.positionOf((RectF2) ((Function0) obj).invoke())));
        }
    }
}
