/*
 * Composable content lambda that draws a clickable card for a recording. The card is a rounded,
 * shadowed, dark column with a header and an info section below it. The header is a box in which a
 * text column with a "Recording" label and the formatted duration lies over a background image;
 * the info section holds the title and the start time. The lambda receives a layout scope, the
 * Composer and change flags. Every size comes from the scope's maximum width, so the card scales
 * with its container. Each startReusableNode needs a matching endNode, in nesting order.
 */
package unnamed;

import android.content.Context;


import java.util.Date;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import com.lorleto.prirelia.R;

public final class RecordingTimerComposable implements Function3 {
    public final Function0 onClick;
    public final long durationMillis;
    public final String title;
    public final Context context;
    public final Date startTime;

    public RecordingTimerComposable(Function0 onClick, long durationMillis, String title, Context context, Date startTime) {
        this.onClick = onClick;
        this.durationMillis = durationMillis;
        this.title = title;
        this.context = context;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument supplies getMaxWidth, the single constraint from which all sizes
        // below are derived.
        DrawerLayoutState updateTransition = (DrawerLayoutState) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // If the caller has not already reported whether the scope changed (values 2 and 4 both
        // clear), compare it now: 4 means changed, 2 unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(updateTransition) ? 4 : 2;
        }
        // When flags & 19 equal 18 (scope unchanged, value 16 set, value 1 clear), shouldExecute
        // may let the composer skip. For example, 18 can skip, while 20 (4 | 16, scope changed)
        // masks to 16 and runs.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            Density density = (Density) composer.consume(CompositionLocals.localDensity);
            float widthPx = density.toPx(updateTransition.getMaxWidth());
            // The shadow and the clip share one shape, so both follow the same rounded corners.
            CornerShape shape = ComposeUnits.roundedCornerShape(8.0F);
            // Groups with distinct keys bracket the two onClick branches, so composition stays
            // aligned when onClick switches between null and non-null.
            composer.startReplaceGroup(1352288083);
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            Modifier shadowed = BorderModifierKt.shadow(fullWidth, 1.0F, shape, false, 0, 0, 28);
            Modifier clipped = ClipKt.clip(shadowed, shape);
            Modifier cardModifier = FlowDurationOps.background(clipped, ColorResources_androidKt.colorResource(R.color.warm_gray_960, composer, 0), ShapeDefaults.rectangle);
            Function0 thunkCallback = this.onClick;
            if (thunkCallback != null) {
                composer.startReplaceGroup(46425170);
                boolean changed = composer.changed(thunkCallback);
                Object remembered = composer.rememberedValue();
                // Builds a new ActionWrapper2 only when onClick changed or nothing is remembered
                // yet, so recomposition keeps the same handler instance.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new ActionWrapper2(thunkCallback);
                    composer.updateRememberedValue(remembered);
                }
                cardModifier = ComposeUnits.clickable(cardModifier, false, null, null, (Function0) remembered, 15);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2079709965);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            // The outer column is the card itself: children stack from the top, aligned to the
            // start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // A layout node can't be emitted without an applier; invalidApplier handles that case,
            // and the throw stops execution if it ever returns.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // On first composition (inserting) a new node is created; otherwise the existing one
            // is reused. The last endNode in this method closes this column.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode));
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // The header box holds the image and then the text column, so the texts draw over the
            // image, both anchored at top start.
            Modifier squareModifier = ChatSupport.withSpacing(SizeKt.fillMaxWidth(modifier, 1.0F), 1.0F);
            // Top-start alignment, with min constraints not propagated to children (false).
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, squareModifier);
            Function0 nodeConstructor2 = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor2);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap2);
            NodeUpdater.setKeyHash(hashCode2, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized2);
            Modifier fillModifier = SizeKt.fillMaxSize(modifier, 1.0F);
            // Fills the whole header box and is emitted first, so the following column lies on top
            // of it.
            ImageComposable.image(PainterResources_androidKt.painterResource(R.drawable.ic_file_persona_recording_timer_white, composer, 0), null, fillModifier, null, null, 0.0f, null, composer, 440, 120);
            // Padding and spacer heights go through DimensionScale.scaledDp with the same density
            // and width, so spacing grows with the card just as the text does.
            Modifier paddedModifier = PaddingKt.padding(modifier, DimensionScale.scaledDp(12, density, widthPx));
            MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            Function0 nodeConstructor3 = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor3);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy2);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap3);
            NodeUpdater.setKeyHash(hashCode3, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized3);
            long labelColor = CalendarColor.labelColor;
            TextDecorationSpan emphasis = TextDecorationSpan.emphasis;
            // Text sizes scale with the available width.
            float scale = widthPx * 0.006f;
            // With widthPx 500 the scale is 3, so this label is 48 px, converted to sp through
            // density; the duration below would be 72 px.
            ComposeUnits.text("Recording", null, labelColor, density.toSp(16.0f * scale), null, emphasis, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 196998, 0, 131026);
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifier, DimensionScale.scaledDp(4, density, widthPx)));
            // The elapsed duration is shown in red, at 1.5 times the label's size (factor 24
            // against 16).
            ComposeUnits.text(DurationFormatter.formatDuration(this.durationMillis), null, ColorResources_androidKt.colorResource(R.color.semantic_red_100, composer, 0), density.toSp(24.0f * scale), null, emphasis, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);
            // These calls close the inner text column and then the header box; the outer card
            // column stays open for the info section.
            composer.endNode();
            composer.endNode();
            // The info section sits below the header, with 12 horizontal and 8 vertical padding
            // units, scaled by width.
            Modifier infoPadding = PaddingKt.paddingHorizontalVertical(modifier, DimensionScale.scaledDp(12, density, widthPx), DimensionScale.scaledDp(8, density, widthPx));
            MeasurePolicy columnPolicy3 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
            Modifier materialized4 = ComposedModifierKt.materializeModifier(composer, infoPadding);
            Function0 nodeConstructor4 = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor4);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy3);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap4);
            NodeUpdater.setKeyHash(hashCode4, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized4);
            // The title uses the same width-based sizing at factor 14, in gray.
            ComposeUnits.text(this.title, null, ColorResources_androidKt.colorResource(R.color.semantic_gray_100, composer, 0), density.toSp(14.0f * scale), null, emphasis, null, 0, null, null, 0, 2, false, 2, 0, null, null, composer, 196608, 3120, 120786);
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifier, DimensionScale.scaledDp(4, density, widthPx)));
            // The start time is formatted with the Context, at the smallest factor (9) and, unlike
            // the other texts, with no emphasis span.
            ComposeUnits.text(DateFormats.formatRelative(this.context, this.startTime, 0, 12), null, ColorResources_androidKt.colorResource(R.color.semantic_gray_300, composer, 0), density.toSp(9.0f * scale), null, null, null, 0, null, null, 0, 2, false, 0, 0, null, null, composer, 0, 48, 129010);
            // These close the info column and then the outer card column, balancing the four
            // startReusableNode calls.
            composer.endNode();
            composer.endNode();
        } else {
            // The skip condition held, so the group's previously composed content is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
