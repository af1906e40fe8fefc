/*
 * Composes a card: a padded, clipped, colored column holding a small rounded bar, a paged layout
 * of three intro items, and a row of dots, one per page. The card carries a remembered
 * pointer-input handler. The pager state is created from a remembered provider over the item list,
 * and the dot loop reads that state on each composition to color the current page differently.
 * Nodes follow one sequence: create or reuse, set properties, emit children, endNode. Three
 * endNode calls at the end close the dot row, the inner column and the card column in that order.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;

/**
 * Two-argument content lambda taking the Composer and changed bits; the context is passed on to
 * the page content.
 */
public final class HelpSectionComposable implements Function2 {
    public final Context context;

    public HelpSectionComposable(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // For intValue 2, the first argument is false and bit 0 is clear, so the Composer may skip
        // the body. For 0, 1 or 3, the first argument is true.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            final Context context = this.context;
            Modifier modifierC = SizeModifiers.insetPadding(modifierCompanion);
            DurationSettings colorPalette = ColorPalette.DEFAULT;
            Modifier modifierB = PaddingKt.allPadding(modifierC, 12.0f);
            Modifier modifierB2 = SizeKt.fillMaxWidth(modifierB, 1.0f);
            Unit unit = Unit.INSTANCE;
            // The handler is stored only when the slot is empty. Because it is a singleton
            // instance, later compositions reuse it.
            Object objP = composer.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            if (objP == emptySlot) {
                objP = HelpSectionKt.PointerLongPressHandler.INSTANCE;
                composer.updateRememberedValue(objP);
            }
            // Unit is passed as the key, so the key stays the same across recompositions.
            Modifier modifierPointerInput = PointerInputModifiers.pointerInput(modifierB2, unit, (PointerInputEventHandler) objP);
            Modifier modifierC2 = ClipKt.clip(modifierPointerInput, ColorPalette.SHAPES.sheet);
            long jA = ColorResources_androidKt.colorResource(2131099795, composer, 0);
            ShapeDefaults.BorderSpec rectangleShape = ShapeDefaults.RECTANGLE;
            // Padding is applied after clip and background, so it lies inside the colored, clipped
            // area.
            Modifier modifierJ = PaddingKt.edgePadding(FlowDurationOps.background(modifierC2, jA, rectangleShape), 0.0f, 0.0f, 0.0f, 20.0f, 7);
            Arrangement.Arrangement2 topArrangement = Arrangement.INSTANCE.getTop();
            Alignment.HorizontalAlignment horizontal = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, horizontal, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContextT = composer.getCurrentCompositionLocalMap();
            Modifier modifierC3 = ComposedModifierKt.materializeModifier(composer, modifierJ);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNode2 = ComposeUiNode.NodeOps.layoutNodeConstructor;
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNode2);
            } else {
                composer.useNode();
            }
            ReflectFactoryManager.updateIfChanged(composer, ComposeUiNode.NodeOps.densitySetter, columnPolicy);
            ReflectFactoryManager.updateIfChanged(composer, ComposeUiNode.NodeOps.modifierSetter, compositionContextT);
            ReflectFactoryManager.updateIfChanged(composer, ComposeUiNode.NodeOps.compositeKeyHashSetter, Integer.valueOf(hashCode));
            ReflectFactoryManager.runCheck(composer, ComposeUiNode.NodeOps.applyCheck);
            ReflectFactoryManager.updateIfChanged(composer, ComposeUiNode.NodeOps.measurePolicySetter, modifierC3);
            // The bar is 36 wide and 5 high, clipped to a circle and filled with a color resource
            // in an otherwise empty Box.
            Modifier modifierI = ComposeUnits.height(ComposeUnits.width(PaddingKt.symmetricPadding(modifierCompanion, 0.0f, 12.0f, 1), 36.0f), 5.0f);
            Modifier modifierC4 = ClipKt.clip(modifierI, RoundedShape.CIRCLE);
            long jA2 = ColorResources_androidKt.colorResource(2131099923, composer, 0);
            BoxKt.Box(FlowDurationOps.background(modifierC4, jA2, rectangleShape), composer, 0);
            IntroItem firstItem = new IntroItem(2132019486, 2132019485, 2131231725);
            // The second item's subtitle resource depends on isGooglePlatform, so the list differs
            // by platform.
            int subtitleRes = BuildUtilsKt.isGooglePlatform() ? 2132019468 : 2132019467;
            List items = ListFactory.listOf(new IntroItem[]{firstItem, new IntroItem(2132019461, subtitleRes, 2131231726),
                    new IntroItem(2132019469, 2132019466, 2131231727)});
            // listOf yields a new list on each run and changedInstance compares by identity, so
            // the provider is rebuilt on each composition.
            boolean zY = composer.changedInstance(items);
            Object objP2 = composer.rememberedValue();
            if (zY || objP2 == emptySlot) {
                objP2 = new ItemListProvider(items, 1);
                composer.updateRememberedValue(objP2);
            }
            // The pager state starts at page 0 and takes the remembered provider as its Function0
            // argument.
            SizedSpacing horizontalPagerState = PagerKt.rememberPagerState(0, (Function0) objP2, composer, 0, 3);
            Modifier modifierG = SizeAnimation.animateSize(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), null, 3);
            // Each page is drawn by a restartable ListItemContent over the same list and context,
            // remembered under a fixed key.
            ComposeLayoutKt.SegmentedLayout(horizontalPagerState, modifierG, null, null, 0, 0.0f, null, null, false, null, null, null, null, RememberUtilsKt.rememberRestartable(980367764, true, new ListItemContent(context, items), composer), composer, 0, 24576, 16380);
            Modifier modifierG2 = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            Modifier modifierH = PaddingKt.symmetricPadding(modifierG2, 20.0f, 0.0f, 2);
            MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(topArrangement, horizontal, composer, 48);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContextT2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierC5 = ComposedModifierKt.materializeModifier(composer, modifierH);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNode2);
            } else {
                composer.useNode();
            }
            ReflectFactoryManager.updateIfChanged(composer, ComposeUiNode.NodeOps.densitySetter, columnPolicy2);
            ReflectFactoryManager.updateIfChanged(composer, ComposeUiNode.NodeOps.modifierSetter, compositionContextT2);
            NodeUpdater.setKeyHash(hashCode2, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ReflectFactoryManager.updateIfChanged(composer, ComposeUiNode.NodeOps.measurePolicySetter, modifierC5);
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifierCompanion, 26.0f));
            MeasurePolicy rowArrangement = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContextT3 = composer.getCurrentCompositionLocalMap();
            Modifier modifierC6 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNode2);
            } else {
                composer.useNode();
            }
            ReflectFactoryManager.updateIfChanged(composer, ComposeUiNode.NodeOps.densitySetter, rowArrangement);
            ReflectFactoryManager.updateIfChanged(composer, ComposeUiNode.NodeOps.modifierSetter, compositionContextT3);
            NodeUpdater.setKeyHash(hashCode3, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ReflectFactoryManager.updateIfChanged(composer, ComposeUiNode.NodeOps.measurePolicySetter, modifierC6);
            // All dots sit in one replace group, and each iteration opens a nested group for its
            // color choice.
            composer.startReplaceGroup(-1814552210);
            // count is read once before the loop. computeSize is read again inside the loop to
            // detect the single-page case.
            int count = horizontalPagerState.computeSize();
            for (int i2 = 0; i2 < count; i2++) {
                long indicatorColor;
                // With one page the dot is transparent, and an empty group keeps the group
                // structure matching the other branch.
                if (horizontalPagerState.computeSize() == 1) {
                    composer.startReplaceGroup(18358982);
                    composer.endReplaceGroup();
                    indicatorColor = CalendarColor.TRANSPARENT;
                } else {
                    int groupKey;
                    int colorRes;
                    // The current page takes one color resource and every other page another, and
                    // each choice uses its own group key through timedMeasure.
                    if (horizontalPagerState.currentPage() == i2) {
                        groupKey = 18486361;
                        colorRes = 2131099920;
                    } else {
                        groupKey = 18585561;
                        colorRes = 2131099924;
                    }
                    indicatorColor = DefaultPluginProvider.timedMeasure(composer, groupKey, colorRes, composer);
                }
                // The dot color is animated, so a page change moves the dots gradually to their
                // new colors.
                ValueHolder7 colorState = ColorAnimation.animateColor(indicatorColor, null, null, composer, 0, 14);
                // Each dot is 8 in size, clipped to a circle and padded by 7 through
                // symmetricPadding.
                BoxKt.Box(ComposeUnits.size(FlowDurationOps.background(ClipKt.clip(PaddingKt.symmetricPadding(modifierCompanion, 7.0f, 0.0f, 2), RoundedShape.CIRCLE),
                        ((CalendarColor) colorState.getValue()).value, rectangleShape), 8.0f), composer, 0);
            }
            composer.endReplaceGroup();
            // Ends the dot row; a 20-high spacer follows, then the inner column and the card
            // column close in turn.
            composer.endNode();
            DurationSettings colorPalette2 = ColorPalette.DEFAULT;
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifierCompanion, 20.0f));
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
