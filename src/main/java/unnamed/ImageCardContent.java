/*
 * Lazy-list item content that draws one selectable image thumbnail. It is a 100-unit clipped,
 * tinted, clickable box that holds the image loaded through coil3, a full-size tint overlay, and a
 * circular indicator in the top-end corner. Selection comes from viewState.selectedUris, and
 * showPlaceholder is derived from it and placeholderSource. These values, with the captured
 * context and title, feed two remembered click handlers. Two layout nodes are emitted by hand, the
 * indicator node nested inside the outer box node, so the startReusableNode and endNode calls must
 * stay paired in that order.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;


public final class ImageCardContent implements Function3 {
    public final AttachmentViewModel viewState;
    public final Uri imageUri;
    public final Context context;
    public final String imageTitle;
    public final ValueHolder7 placeholderSource;

    public ImageCardContent(AttachmentViewModel viewState, Uri imageUri, Context context, String imageTitle, ValueHolder7 placeholderSource) {
        this.viewState = viewState;
        this.imageUri = imageUri;
        this.context = context;
        this.imageTitle = imageTitle;
        this.placeholderSource = placeholderSource;
    }

    @Override
    public final Object invoke(Object item, Object composer, Object flags) {
        LazyItemScope lazyScope = (LazyItemScope) item;
        Composer composerInstance = (Composer) composer;
        int flagBits = (Integer) flags;

        // Dereferencing the scope makes a null scope fail at this point.
        lazyScope.getClass();

        // The body runs unless bits 0x11 of flags equal exactly 16 and the composer allows
        // skipping; bit 0 is passed as the force flag. flags = 16 gives false as the first
        // argument, so the call may skip. flags = 17 or 0 gives true.
        if (composerInstance.shouldExecute((flagBits & 0x11) != 16, flagBits & 1)) {
            AttachmentViewModel viewState = this.viewState;
            SnapshotStateList<Uri> selectedUris = viewState.selectedUris;
            Uri imageUri = this.imageUri;
            boolean isSelected = selectedUris.contains(imageUri);

            boolean showPlaceholder;
            // True only when the image is not selected and ImagePickerKt.isLimitReached holds for
            // placeholderSource, so a selected image always gets false.
            if (!isSelected && ImagePickerKt.isLimitReached(placeholderSource)) {
                showPlaceholder = true;
            } else {
                showPlaceholder = false;
            }

            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier baseModifier = ClipKt.clip(
                    ComposeUnits.size(modifierCompanion, 100.0F),
                    byj.b.j
            );

            // A color resource at 10% alpha fills the rectangle shape as the thumbnail background.
            // The same shape is reused later for the overlay and the indicator fill.
            long alphaColor = ComposeUnits.copyAlpha(ColorResources_androidKt.colorResource(2131099920, composerInstance, 0), 0.1F);
            lqq$a borderSpec = RectangleShapeKt.getRectangleShape();
            baseModifier = ComposeUnits.background(baseModifier, alphaColor, borderSpec);

            Context context = this.context;
            String imageTitle = this.imageTitle;
            // The changed calls are joined with | rather than ||, so each one runs and records its
            // value on every pass. Short-circuiting would skip later calls and put their slots out
            // of step. The handler is rebuilt when any of the six captured values changed.
            boolean cardClickChanged = composerInstance.changed(showPlaceholder) | composerInstance.changedInstance(context);
            cardClickChanged = composerInstance.changed(imageTitle) | cardClickChanged | composerInstance.changed(isSelected)
                    | composerInstance.changedInstance(viewState) | composerInstance.changedInstance(imageUri);

            // rememberedValue reads the next slot, so the three remember blocks must keep their
            // order. The empty sentinel means nothing has been stored there yet, as on the first
            // composition.
            Object cardClickCallback = composerInstance.rememberedValue();

            Object emptyCompanion = Composer.Companion.getEmpty();

            if (cardClickChanged || cardClickCallback == emptyCompanion) {
                ImageClickHandler clickHandler = new ImageClickHandler(
                        showPlaceholder,
                        context,
                        imageTitle,
                        isSelected,
                        viewState,
                        imageUri
                );
                composerInstance.updateRememberedValue(clickHandler);
                cardClickCallback = clickHandler;
            }

            baseModifier = ComposeUnits.clickable(
                    baseModifier,
                    false,
                    null,
                    null,
                    (Function0) cardClickCallback,
                    15
            );

            // Outer box node with top-start alignment. It is created while inserting and reused
            // otherwise, then gets its measure policy, composition locals, key hash, reconcile
            // check and materialized modifier.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);

            int currentCompositeKeyHash = Long.hashCode(composerInstance.getCompositeKeyHashCode());

            CompositionLocalMap currentComposition = composerInstance.getCurrentCompositionLocalMap();

            baseModifier = ComposedModifierKt.materializeModifier(composerInstance, baseModifier);

            // This constructor and the setter functions fetched below are reused for the indicator
            // node.
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (composerInstance.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerInstance.startReusableNode();
            if (composerInstance.getInserting()) {
                composerInstance.createNode(nodeConstructor);
            } else {
                composerInstance.useNode();
            }

            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerInstance, measurePolicySetter, boxMeasurePolicy);

            Function2 compositionSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerInstance, compositionSetter, currentComposition);

            Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composerInstance, compositeKeyHashSetter, Integer.valueOf(currentCompositeKeyHash));

            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composerInstance, applyCheck);

            Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerInstance, modifierSetter, baseModifier);

            // The layer block is remembered with showPlaceholder as its only key, so it is rebuilt
            // when that flag flips and kept otherwise.
            baseModifier = SizeKt.fillMaxSize(modifierCompanion, 1.0F);

            boolean placeholderChanged = composerInstance.changed(showPlaceholder);

            Object sizeLambda = composerInstance.rememberedValue();

            if (placeholderChanged || sizeLambda == emptyCompanion) {
                sizeLambda = new ImageLayerBlock(showPlaceholder);
                composerInstance.updateRememberedValue(sizeLambda);
            }

            // coil3 loads imageUri into a full-size area whose graphics layer is set up by the
            // remembered ImageLayerBlock.
            coil3.compose.f.a(
                    imageUri,
                    GraphicsLayerModifierKt.graphicsLayer(baseModifier, (Function1) sizeLambda),
                    abd.a.a,
                    composerInstance,
                    1769520,
                    1944
            );

            baseModifier = SizeKt.fillMaxSize(modifierCompanion, 1.0F);

            // A full-size overlay tinted with Color.b at 10% alpha is drawn as a plain Box after
            // the image.
            baseModifier = ComposeUnits.background(baseModifier, ComposeUnits.copyAlpha(Color.b, 0.1F), borderSpec);

            BoxKt.Box(baseModifier, composerInstance, 6);

            // The indicator gets 8 of padding, then a 29 square clipped to a circle that is
            // clickable with the selection handler. It is padded 2 inside and aligned to the
            // top-end corner of the box.
            Modifier iconModifier = ComposeUnits.padding(modifierCompanion, 8.0F);
            iconModifier = ComposeUnits.size(iconModifier, 29.0F);

            RoundedCornerShape circleShape = RoundedCornerShapeKt.getCircleShape();
            iconModifier = ClipKt.clip(iconModifier, circleShape);

            // Uses the same six inputs and the same | rule as the thumbnail handler, but this slot
            // holds a SelectionClickHandler.
            boolean iconClickChanged = composerInstance.changed(showPlaceholder) | composerInstance.changedInstance(context)
                    | composerInstance.changed(imageTitle) | composerInstance.changed(isSelected)
                    | composerInstance.changedInstance(viewState) | composerInstance.changedInstance(imageUri);

            Object clickThunkCallback = composerInstance.rememberedValue();

            if (iconClickChanged || clickThunkCallback == emptyCompanion) {
                SelectionClickHandler selectionHandler = new SelectionClickHandler(
                        showPlaceholder,
                        context,
                        imageTitle,
                        isSelected,
                        viewState,
                        imageUri
                );

                composerInstance.updateRememberedValue(selectionHandler);
                clickThunkCallback = selectionHandler;
            }

            iconModifier = ComposeUnits.clickable(
                    iconModifier,
                    false,
                    null,
                    null,
                    (Function0) clickThunkCallback,
                    15
            );

            iconModifier = ComposeUnits.padding(iconModifier, 2.0F);

            Alignment topStart = Alignment.Companion.getTopEnd();

            iconModifier = BoxScopeInstance.INSTANCE.b(iconModifier, topStart);

            MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);

            int iconCompositeKeyHash = Long.hashCode(composerInstance.getCompositeKeyHashCode());

            CompositionLocalMap iconComposition = composerInstance.getCurrentCompositionLocalMap();

            Modifier finalIconModifier = ComposedModifierKt.materializeModifier(composerInstance, iconModifier);

            // Indicator node with centre alignment, emitted while the outer box node is still open
            // so it becomes a child of it.
            if (composerInstance.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerInstance.startReusableNode();
            if (composerInstance.getInserting()) {
                composerInstance.createNode(nodeConstructor);
            } else {
                composerInstance.useNode();
            }

            NodeUpdater.set(composerInstance, measurePolicySetter, contentPolicy);
            NodeUpdater.set(composerInstance, compositionSetter, iconComposition);
            // The key hash, its setter and applyCheck are given to NodeUpdater.setKeyHash in one
            // call, where the outer node made separate calls.
            NodeUpdater.setKeyHash(iconCompositeKeyHash, composerInstance, compositeKeyHashSetter, composerInstance, applyCheck);
            NodeUpdater.set(composerInstance, modifierSetter, finalIconModifier);

            // Each branch opens a replace group, and the shared endReplaceGroup below closes it.
            // The selected branch has its own key and draws a circle filled with Color.d. The
            // unselected branch opens an empty group under 660318981.
            if (isSelected) {
                composerInstance.startReplaceGroup(696990400);

                Modifier background = ComposeUnits.background(
                        ClipKt.clip(
                                SizeKt.fillMaxSize(
                                        modifierCompanion,
                                        1.0F
                                ),
                                circleShape
                        ),
                        Color.d,
                        borderSpec
                );

                BoxKt.Box(background, composerInstance, 0);
            } else {
                composerInstance.startReplaceGroup(660318981);
            }

            composerInstance.endReplaceGroup();

            // Second selected-only group, holding a full-size check icon from a drawable resource
            // tinted with a color resource. The unselected branch reuses the empty group key
            // 660318981.
            if (isSelected) {
                composerInstance.startReplaceGroup(697509061);

                Modifier checkModifier = SizeKt.fillMaxSize(
                        modifierCompanion,
                        1.0F
                );

                ComposeUnits.icon(
                        PainterResources_androidKt.painterResource(2131231350, composerInstance, 0),
                        null,
                        checkModifier,
                        ColorResources_androidKt.colorResource(2131099779, composerInstance, 0),
                        composerInstance,
                        440,
                        0
                );
            } else {
                composerInstance.startReplaceGroup(660318981);
            }

            composerInstance.endReplaceGroup();

            // The 2-unit Color.d circle outline is drawn whether or not the image is selected.
            Modifier borderModifier = SizeKt.fillMaxSize(
                    modifierCompanion,
                    1.0F
            );

            Modifier outlinedModifier = ir3.a(
                    2.0F,
                    Color.d,
                    borderModifier,
                    circleShape
            );

            BoxKt.Box(outlinedModifier, composerInstance, 0);

            // The first endNode closes the indicator node and the second closes the outer box
            // node, matching the two startReusableNode calls.
            composerInstance.endNode();
            composerInstance.endNode();
        } else {
            // When the skip check allows it, the whole group is skipped and the previous output is
            // kept.
            composerInstance.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
