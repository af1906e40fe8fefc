/*
 * Compose draw callback that draws strokes into a DrawScope. It draws every list in layers in list
 * order, then the list held in the background state, all with the same pen size and offset, and
 * returns Unit.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class DrawLayersAction implements Function1 {

    public final SnapshotStateList layers;
    public final float             penSize;
    public final MutableState      background;
    public final long              offset;

    public DrawLayersAction(SnapshotStateList stroke,
                            float             penSize,
                            long              offset,
                            MutableState      background) {
        this.layers = stroke;
        this.penSize = penSize;
        this.offset = offset;
        this.background = background;
    }

    @Override
    public final Object invoke(Object p) {
        DrawScope drawScope = (DrawScope) p;
        // The list iterator is cast to StateListIterator, and each element must be a List of
        // strokes for drawStrokes.
        StateListIterator iterator = (StateListIterator) layers.listIterator();
        while (iterator.hasNext()) {
            SketchPanel.drawStrokes(drawScope, (List) iterator.next(), penSize, offset);
        }
        ObservableState background = this.background;
        // An empty background list skips the extra call; a non-empty one is drawn after every
        // layer.
        if (!((Collection) (List) background.getValue()).isEmpty()) {
            SketchPanel.drawStrokes(drawScope, (List) background.getValue(), penSize, offset);
        }

        return Unit.INSTANCE;
    }
}
