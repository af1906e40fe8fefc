/*
 * Builds a tree of child layers from layer models and forwards bounds, drawing and progress to
 * them. The constructor walks the models backwards and creates one child per known type. It pairs
 * each matted layer with the model visited next as its matte, then links parents by id and sets up
 * an optional mask. Drawing clips to either this layer's size or its children's union and draws
 * children from last to first, optionally into a matte buffer. Progress is remapped by time remap,
 * start frame and time stretch before it reaches each child.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Layer that draws a list of child layers.
 */
public final class CompositionLayer extends BaseLayer {
    /**
     * Children in model order, without layers taken as mattes; draw and progress passes visit them
     * from the end toward the start.
     */
    public final ArrayList<BaseLayer> layers = new ArrayList<>();
    /**
     * Present only when the model has a time remap; its value then replaces the incoming progress
     * in setProgress.
     */
    public final KeyframeAnimation<Float, Float> timeRemapAnimation;
    public final MaskComponent maskComponent;

    /**
     * Scratch rectangles reused on every call, so bounds and draw passes allocate nothing.
     */
    public final RectF tempBounds = new RectF();
    public final RectF clipBounds = new RectF();
    public final RectF layerBounds = new RectF();
    public final MatteHelper matteHelper = new MatteHelper();
    public final MatteHelper.MatteSaveState matteSaveState = new MatteHelper.MatteSaveState();
    /**
     * Last progress passed to setProgress, stored before any remapping.
     */
    public float timeStretch;
    /**
     * When false, a model named __container clips to its children's union instead of to its own
     * size.
     */
    public boolean isTopLevel = true;

    public CompositionLayer(final AnimationHost animationHost,
                            final LayerModel layerModel,
                            final List<LayerModel> layerModels,
                            final LayoutInfo layoutInfo) {
        super(animationHost, layerModel);

        TimeRemapSource timeRemap = layerModel.timeRemap;
        if (timeRemap != null) {
            timeRemapAnimation = timeRemap.createAnimation();
            addAnimation(timeRemapAnimation);
            // The layer listens to its own time remap animation, so changes in that value reach it
            // as updates.
            timeRemapAnimation.addUpdateListener(this);
        } else {
            timeRemapAnimation = null;
        }

        // Maps each model id to its created layer, sized from the layout's total layer count, and
        // is used afterward to resolve parent ids.
        final SparseList<BaseLayer> layerMap = new SparseList<>(layoutInfo.layers.size());

        BaseLayer mattedLayer = null;
        // Walking backwards with add(0, …) keeps layers in model order while a matted layer claims
        // the next model visited, the one just before it in the list, as its matte. Example: for
        // models [A, B(matted)], B is visited first and added, then A becomes B's matte and stays
        // out of layers.
        for (int i = layerModels.size() - 1; i >= 0; i--) {
            LayerModel lm = layerModels.get(i);

            BaseLayer layer;
            // Ordinal 0 builds a nested composition from the precomp list keyed by refId; unknown
            // types are logged and produce no layer.
            switch (lm.layerType.ordinal()) {
                case 0:
                    layer = new CompositionLayer(animationHost, lm,
                            (List) layoutInfo.precomps.get(lm.refId), layoutInfo);
                    break;
                case 1:
                    layer = new SolidLayer(animationHost, lm);
                    break;
                case 2:
                    layer = new ImageLayer(animationHost, lm);
                    break;
                case 3:
                    layer = new TriangleShapeLayer(animationHost, lm);
                    break;
                case 4:
                    layer = new ContainerLayer(animationHost, lm, this, layoutInfo);
                    break;
                case 5:
                    layer = new TextLayer(animationHost, lm);
                    break;
                default:
                    Logger.warn("Unknown layer type " + lm.layerType);
                    layer = null;
            }

            if (layer != null) {
                layerMap.put(layer.layerModel.id, layer);

                // A layer picked as a matte goes into the id map but not into layers, so it is
                // drawn only through the layer it mattes.
                if (mattedLayer != null) {
                    mattedLayer.matteLayer = layer;
                    mattedLayer = null;
                } else {
                    layers.add(0, layer);
                    // Matte type ordinals 1 and 2 mark this layer as needing the next created
                    // layer as its matte; other ordinals don't.
                    switch (lm.matteType.ordinal()) {
                        case 1:
                        case 2:
                            mattedLayer = layer;
                            break;
                    }
                }
            }
        }

        // Runs after all children exist, so a parent id may refer to any model in the list
        // regardless of order; an id with no match leaves parentLayer unset.
        for (int i = 0; i < layerMap.size(); i++) {
            BaseLayer layer = layerMap.get(layerMap.keyAt(i));
            if (layer == null) {
                continue;
            }
            BaseLayer parentLayer = layerMap.get(layer.layerModel.parentId);
            if (parentLayer != null) {
                layer.parentLayer = parentLayer;
            }
        }

        // The mask comes from this layer's own model, not from its children.
        MaskProperties maskProps = this.layerModel.maskProps;
        if (maskProps != null) {
            maskComponent = new MaskComponent(this, this, maskProps);
        } else {
            maskComponent = null;
        }
    }

    @Override
    public final void applyBounds(final RectF bounds, final Matrix matrix,
                                  final boolean applyMatrix) {
        super.applyBounds(bounds, matrix, applyMatrix);
        // Each child's bounds go into a cleared scratch rectangle, computed with this layer's
        // transform, and are then unioned into the caller's bounds.
        for (int i = layers.size() - 1; i >= 0; i--) {
            tempBounds.set(0, 0, 0, 0);
            BaseLayer layer = layers.get(i);
            layer.applyBounds(tempBounds, transform, true);
            bounds.union(tempBounds);
        }
    }

    @Override
    public final void drawLayer(final Canvas canvas, final Matrix parentMatrix,
                                final int parentAlpha, final ColorFilterParams colorFilter) {
        // Offscreen rendering is used only when the host enables it and there is a color filter or
        // mask to apply.
        final boolean isExtendScope =
                colorFilter != null || (maskComponent != null);
        final boolean extendedRendering =
                host.extendScope && isExtendScope;

        // In offscreen mode children draw at alpha 255, because the save state carries
        // parentAlpha; otherwise parentAlpha passes straight to the children.
        final int saveCount;
        if (extendedRendering) {
            saveCount = 255;
        } else {
            saveCount = parentAlpha;
        }

        ColorFilterParams appliedColorFilter = colorFilter;
        if (maskComponent != null) {
            // With a mask, the filter handed to children comes from the mask component rather than
            // from the caller.
            appliedColorFilter = maskComponent.apply(parentMatrix, saveCount);
        }

        // Container layers that are not top level clip to the union of their children.
        if (isTopLevel || !"__container".equals(layerModel.name)) {
            clipBounds.set(0, 0, layerModel.width, layerModel.height);
            parentMatrix.mapRect(clipBounds);
        } else {
            // Starts empty, so the clip covers only the children's mapped bounds.
            clipBounds.setEmpty();
            for (final BaseLayer l : layers) {
                l.applyBounds(layerBounds, parentMatrix, true);
                clipBounds.union(layerBounds);
            }
        }

        Canvas renderCanvas = canvas;
        if (extendedRendering) {
            matteSaveState.colorFilter = null;
            matteSaveState.alpha = parentAlpha;
            // In offscreen mode the filter moves into the save state only when its color's alpha
            // is above 0. Children then get no filter, so it is applied once to the whole buffer.
            if (appliedColorFilter != null) {
                if (Color.alpha(appliedColorFilter.color) > 0) {
                    matteSaveState.colorFilter = appliedColorFilter;
                } else {
                    matteSaveState.colorFilter = null;
                }
                appliedColorFilter = null;
            }
            renderCanvas = matteHelper.begin(canvas, clipBounds, matteSaveState);
        }

        // Paired with restore below. If clipRect reports an empty clip, the children are skipped,
        // but restore still runs.
        canvas.save();
        if (canvas.clipRect(clipBounds)) {
            for (int i = layers.size() - 1; i >= 0; i--) {
                BaseLayer layer = layers.get(i);
                layer.draw(renderCanvas, parentMatrix, saveCount, appliedColorFilter);
            }
        }

        if (extendedRendering) {
            matteHelper.end();
        }

        canvas.restore();
    }

    @Override public final void setProgress(final float progress) {
        timeStretch = progress;
        super.setProgress(progress);
        float progressM = progress;

        LayerModel lm = layerModel;
        if (timeRemapAnimation != null) {
            LayoutInfo composition = host.composition;
            // Adding 0.01 keeps the divisor nonzero when the start and end frames match. Example:
            // remap value 2 at 30 fps, start frame 0 and composition span 0..60 gives 60 / 60.01 ≈
            // 0.9998.
            float duration = composition.endFrame - composition.startFrame + 0.01f;
            float startFrame = lm.layoutInfo.startFrame;
            progressM = (timeRemapAnimation.getValue() * lm.layoutInfo.frameRate - startFrame) / duration;
        }

        // Without time remap, the layer's start frame is subtracted as a fraction of the layout's
        // span; for example, start 30 over span 0..120 moves progress 0.5 back by 0.25 to 0.25.
        if (timeRemapAnimation == null) {
            float startProgress =
                    lm.startFrame / (lm.layoutInfo.endFrame - lm.layoutInfo.startFrame);
            progressM -= startProgress;
        }
        // Time stretch divides progress except on __container models or when it is 0; a stretch of
        // 2 turns 0.5 into 0.25.
        if (lm.timeStretch != 0 && !"__container".equals(lm.name)) {
            progressM /=
                    lm.timeStretch;
        }

        // Every child receives the remapped progress, not the raw value stored in timeStretch.
        for (int i = layers.size() - 1; i >= 0; i--) {
            BaseLayer layer = layers.get(i);
            layer.setProgress(progressM);
        }
    }
}
