/*
 * Draws a layer whose content is a single ContentGroup built from the layer model's shapes. Bounds
 * come first from the base layer and are then passed to that group. Drawing goes through an
 * EffectApplier when the model has an effect spec, and its result becomes the draw state given to
 * the group; otherwise the parent's state is used unchanged. The filter effect falls back from
 * this layer's model to the composition layer's model.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.Collections;
import java.util.List;

public final class ContainerLayer extends BaseLayer {
    public final ContentGroup containerLayer;
    public final CompositionLayer composition;
    /**
     * Stays null when the model has no effect spec, and drawLayer checks for that before using it.
     */
    public EffectApplier nestedLayer;

    public ContainerLayer(DrawableHost lottieDrawable, LayerModel layerModel, CompositionLayer composition, LayoutInfo compWidth) {
        super(lottieDrawable, layerModel);
        this.composition = composition;
        this.containerLayer = new ContentGroup(lottieDrawable, this, new ShapeGroup("__container", layerModel.shapes, false), compWidth);
        List list = Collections.EMPTY_LIST;
        this.containerLayer.setContents(list, list);
        EffectSpec effect = this.model.effectSpec;
        if (effect != null) {
            this.nestedLayer = new EffectApplier(this, this, effect);
        }
    }

    @Override
    public final void getBounds(RectF parentBounds, Matrix parentMatrix, boolean parentOpacity) {
        super.getBounds(parentBounds, parentMatrix, parentOpacity);
        // The group's bounds use this layer's layerMatrix, while drawLayer passes parentMatrix to
        // the group instead.
        this.containerLayer.getBounds(parentBounds, this.layerMatrix, parentOpacity);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha, LayerDrawState parentState) {
        LayerDrawState transformState;
        EffectApplier applier = this.nestedLayer;
        if (applier != null) {
            transformState = applier.apply(parentMatrix, parentAlpha);
        } else {
            transformState = parentState;
        }
        this.containerLayer.draw(canvas, parentMatrix, parentAlpha, transformState);
    }

    @Override
    public final FilterEffect getFilterEffect() {
        FilterEffect effect = this.model.filterEffect;
        if (effect != null) {
            return effect;
        }
        // This fallback may itself be null when neither model carries a filter effect.
        return this.composition.model.filterEffect;
    }
}
