/*
 * Draws a clickable filter icon with a popup menu, and maps an Event to its label. FilterMenu is a
 * restartable composable. It emits a weighted outer Box, then a clipped, clickable inner Box
 * holding the icon, then a popup menu driven by z whose content is built from event and both
 * callbacks. Clicks and dismissals go through remembered lambdas wrapping singleParamCallback.
 * When composition skips the body the previous UI stays, and endRestartGroup registers a
 * FilterMenuUpdate holding the same arguments for later recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.graphics.vector.ImageVector;


public final class FilterMenuKt {
    public static final void FilterMenu(Event event, boolean z, Function1 singleParamCallback, Function1 singleParamCallback2, Composer composer, int i) {
        Composer composerImpl = composer.startRestartGroup(1824529581);
        androidx.compose.runtime.Applier applier = composerImpl.getApplier();
        // Each parameter contributes change bits, all ORed onto the caller's flags i. A changed
        // event adds 32, otherwise 16, and a changed z adds 256, otherwise 128. For example, with
        // i = 0, a changed event and an unchanged z give 32 | 128 = 160.
        int changedFlags = i | (composerImpl.changed(event.ordinal()) ? 32 : 16) | (composerImpl.changed(z) ? 256 : 128);
        // shouldExecute decides from the masked flags and bit 0 whether to compose the body or
        // skip to the group end.
        if (composerImpl.shouldExecute((changedFlags & 0x2493) != 9362, changedFlags & 1)) {
            if (!(1.0f > 0.0)) {
                InlineClassHelper.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The outer box takes layout weight 1 with fill enabled, then fills its maximum size;
            // the clamp to Float.MAX_VALUE leaves 1.0f unchanged.
            Modifier weightModifier = SizeKt.fillMaxSize(new LayoutWeightElement(!(1.0f > Float.MAX_VALUE) ? 1.0f : Float.MAX_VALUE, true), 1.0f);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, weightModifier);
            ComposeUiNode.INSTANCE.getClass();
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Node emission order matters. A new layout node is created while inserting and reused
            // otherwise, then measure policy, composition locals, key hash and modifier are
            // applied. The setter variables are reused for the inner box below.
            if (applier != null) {
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(layoutNodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
                NodeUpdater.set(composerImpl, densitySetter, measurePolicy);
                Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(composerImpl, modifierSetter, compositionContext);
                Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                Integer num = compositeKeyHash;
                NodeUpdater.set(composerImpl, compositeKeyHashSetter, num);
                Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                NodeUpdater.reconcile(composerImpl, applyCheck);
                Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(composerImpl, measurePolicySetter, materialized);

                Modifier.Companion companion = Modifier.Companion;
                Modifier fillModifier = SizeKt.fillMaxSize(companion, 1.0f);
                CornerShape shape = RoundedShape.DEFAULT;
                Modifier clipped = ClipKt.clip(fillModifier, shape);
                // Created on the first composition and again whenever singleParamCallback
                // changes.
                boolean callbackChanged = composerImpl.changed(singleParamCallback);
                // Remembered values are read from slots in composition order, so adding or moving
                // a rememberedValue call before this one changes which value each call reads.
                Object rememberedValue = composerImpl.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (callbackChanged || rememberedValue == empty) {
                    rememberedValue = new FilterMenuClick(singleParamCallback, 0);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Modifier clickable = ComposeUnits.clickable(clipped, false, null, null, (Function0) rememberedValue, 15);
                MeasurePolicy measurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int compositeKeyHash2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap compositionContext2 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialized2 = ComposedModifierKt.materializeModifier(composerImpl, clickable);
                if (applier != null) {
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(layoutNodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, densitySetter, measurePolicy2);
                    NodeUpdater.set(composerImpl, modifierSetter, compositionContext2);
                    NodeUpdater.setKeyHash(compositeKeyHash2, composerImpl, compositeKeyHashSetter, composerImpl, applyCheck);
                    NodeUpdater.set(composerImpl, measurePolicySetter, materialized2);
                    Modifier iconModifier = ComposeUnits.size(ClipKt.clip(companion, shape), 24.0f);
                    ImageVector filterVector = FilterIcon.vector;
                    // FilterIcon.vector is a static cache: the first composition that finds it
                    // null builds the vector, and later calls reuse it while it stays non-null.
                    if (filterVector == null) {
                        // Lazily builds and caches the "Filled.FilterList" icon.
                        ImageVector.Builder builder = new ImageVector.Builder("Filled.FilterList", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int filterTint = VectorDefaults.defaultFillType;
                        SolidColorBrush brush = new SolidColorBrush(ColorConstants.BLACK);
                        PathBuilder path = new PathBuilder();
                        // The path draws three bars in the 24 by 24 viewport: a short bar from x
                        // 10 to 14 at y 16 to 18, a full one from x 3 to 21 at y 6 to 8, and a
                        // middle one from x 6 to 18 at y 11 to 13.
                        path.moveTo(10.0f, 18.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(-4.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(3.0f, 6.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(18.0f);
                        path.lineTo(21.0f, 6.0f);
                        path.lineTo(3.0f, 6.0f);
                        path.close();
                        path.moveTo(6.0f, 13.0f);
                        path.horizontalLineToRelative(12.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.lineTo(6.0f, 11.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        ImageVector.Builder.addPath(builder, path.nodes, brush);
                        filterVector = builder.build();
                        FilterIcon.vector = filterVector;
                    }
                    // The icon modifier clips to the same shape and sizes it to 24, and the
                    // description and tint are read from resources.
                    ComposeUnits.icon(filterVector, Field25519.stringResource(2132019863, composerImpl), iconModifier, ColorResources_androidKt.colorResource(2131099920, composerImpl, 0), composerImpl, 0, 0);
                    composerImpl.endNode();
                    // Unlike the click handler, this dismiss lambda is created only when its slot
                    // is empty. It therefore keeps the singleParamCallback from the first
                    // composition even if later calls pass another.
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new FilterMenuDismiss(singleParamCallback, 0);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    // (changedFlags >> 6) & 0xe moves z's change bits into the popup's
                    // first-parameter slot. A changed z contributes 256 >> 6 = 4, an unchanged one
                    // 128 >> 6 = 2.
                    SurfaceHelper.popupMenu(z, (Function0) rememberedValue2, null, 0L, null, null, RememberUtilsKt.composableLambda(600079956, true, new EnumSectionContent(event, singleParamCallback, singleParamCallback2), composerImpl), composerImpl, changedFlags >> 6 & 0xe | 0x180000, 60);
                    composerImpl.endNode();
                } else {
                    // Reached only when the composer has no applier.
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }
            } else {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
        } else {
            // Skipping keeps the nodes and remembered values from the previous composition.
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // The update holds the same event, z, callbacks and flags i, so this scope can be
            // recomposed on its own.
            scopeUpdate.updateScope(new FilterMenuUpdate(event, z, singleParamCallback, singleParamCallback2, i));
        }
    }

    public static final String filterLabel(Event event, Composer composer) {
        // Ordinals 0 and 1 each select their own string resource. Any other ordinal goes to
        // Assertions.fail(), and null is returned only if that call returns.
        int ordinal = event.ordinal();
        int i;
        if (ordinal == 0) {
            i = 2132019864;
        } else {
            if (ordinal != 1) {
                Assertions.fail();
                return null;
            }
            i = 2132019865;
        }
        return Field25519.stringResource(i, composer);
    }
}
