/*
 * Draw node that paints its content and then any active overscroll edge effects on top of it. On
 * each draw it reports the current size to the shared overscroll state. For each active edge, it
 * rotates and translates the canvas so the platform EdgeEffect draws along that side. If any edge
 * reports that it is still animating, the state is invalidated once so another frame is drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.widget.EdgeEffect;
import androidx.compose.ui.geometry.Offset;

public final class OverscrollEffectNode extends BaseNode implements DrawNode {
    public final EdgeEffects edgeEffects;
    public final PaddingValues2 offsets;
    public final OverscrollState state;

    /**
     * Fields are assigned before initialize runs, so they are already set during node setup.
     */
    public OverscrollEffectNode(NodeContext nodeContext, OverscrollState overscrollState, EdgeEffects edgeEffects, PaddingValues2 offsets) {
        this.state = overscrollState;
        this.edgeEffects = edgeEffects;
        this.offsets = offsets;
        initialize(nodeContext);
    }

    @Override
    public final void draw(ContentDrawScope contentDrawScope) {
        DrawInfo drawInfo = contentDrawScope.canvasScope;
        long size = drawInfo.getSize();
        OverscrollState state = this.state;
        // The size is passed on before the empty check, so the state also sees a zero-area size.
        state.updateSize(size);
        // With zero area, only the content is drawn and no edge effects run.
        if (Offset.isEmpty(drawInfo.getSize())) {
            contentDrawScope.drawContent();
            return;
        }
        contentDrawScope.drawContent();
        // The value is discarded; only the read itself happens here, before any effect is drawn.
        state.redrawSignal.getValue();
        Canvas canvas = CanvasAccessor.toCanvas(drawInfo.drawContext.getCanvas());
        EdgeEffects edgeEffects = this.edgeEffects;
        boolean leftActive = EdgeEffects.isActive(edgeEffects.left);
        PaddingValues2 offsets = this.offsets;
        boolean bottomDrawn = false;
        boolean drawn;
        // Offsets are packed with x in the high 32 bits and y in the low 32 bits.
        if (leftActive) {
            EdgeEffect edgeEffect = edgeEffects.leftEffect();
            // Rotating by 270 degrees puts the left edge along the top of the rotated canvas. x is
            // minus the height, so a height of 800 gives x = -800, and y is the left padding in
            // pixels.
            float x = -Float.intBitsToFloat((int) (drawInfo.getSize() & 4294967295L));
            float y = contentDrawScope.toPx(offsets.calculateLeft(contentDrawScope.getLayoutDirection()));
            long xBits = Float.floatToRawIntBits(x);
            drawn = drawEdge(270.0f, Float.floatToRawIntBits(y) & 4294967295L | xBits << 32, edgeEffect, canvas);
        } else {
            drawn = false;
        }
        if (EdgeEffects.isActive(edgeEffects.top)) {
            EdgeEffect edgeEffect = edgeEffects.topEffect();
            float y = contentDrawScope.toPx(offsets.calculateTop());
            // The top edge needs no rotation; the effect only moves down by the top padding.
            if (drawEdge(0.0f, (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(y) & 4294967295L, edgeEffect, canvas) || drawn) {
                drawn = true;
            } else {
                drawn = false;
            }
        }
        if (EdgeEffects.isActive(edgeEffects.right)) {
            EdgeEffect edgeEffect = edgeEffects.rightEffect();
            // The width is rounded to an int before use. A width of 400.4 becomes 400, so with
            // zero right padding the offset is y = -400 after the 90-degree rotation.
            int width = BitUtils.roundToInt(Float.intBitsToFloat((int) (drawInfo.getSize() >> 32)));
            float y = contentDrawScope.toPx(offsets.calculateRight(contentDrawScope.getLayoutDirection())) + -(float) width;
            long xBits = Float.floatToRawIntBits(0.0f);
            if (drawEdge(90.0f, Float.floatToRawIntBits(y) & 4294967295L | xBits << 32, edgeEffect, canvas) || drawn) {
                drawn = true;
            } else {
                drawn = false;
            }
        }
        if (EdgeEffects.isActive(edgeEffects.bottom)) {
            EdgeEffect edgeEffect = edgeEffects.bottomEffect();
            float bottomPx = contentDrawScope.toPx(offsets.calculateBottom());
            // After a 180-degree rotation, the effect is moved by minus the width and minus the
            // height plus the bottom padding. A 400 by 800 area with 16 px padding gives (-400,
            // -784).
            float x = -Float.intBitsToFloat((int) (drawInfo.getSize() >> 32));
            float y = -Float.intBitsToFloat((int) (drawInfo.getSize() & 4294967295L)) + bottomPx;
            if (drawEdge(180.0f, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L, edgeEffect, canvas) || drawn) {
                // bottomDrawn starts false, so drawn ends true when the bottom edge or any earlier
                // edge reported it is still animating.
                bottomDrawn = true;
            }
            drawn = bottomDrawn;
        }
        // One invalidation covers all four edges.
        if (drawn) {
            state.invalidateEffects();
        }
    }

    /**
     * Rotates the canvas by the given degrees, then translates it by the packed x and y offsets.
     * The result is the EdgeEffect's own draw result. restoreToCount undoes both transforms, so
     * each edge starts from the unrotated canvas.
     */
    public static boolean drawEdge(float f, long j, EdgeEffect edgeEffect, Canvas canvas) {
        int save = canvas.save();
        canvas.rotate(f);
        canvas.translate(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)));
        boolean draw = edgeEffect.draw(canvas);
        canvas.restoreToCount(save);
        return draw;
    }
}
