/*
 * Composable body of a date range sheet built as two nested column nodes. The outer column has a
 * clipped full-width background with a remembered pointer handler and holds a divider and an
 * action row whose close and confirm buttons come from the captured callbacks and dates. The inner
 * column holds the picker content, which gets the start, end and selection states, then a hint
 * and, only when showSubtitle is false, a warning chosen by the order of the two dates.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.ColumnKt;

public final class DateRangeContent implements Function2 {
    public final Context context;
    public final Function0 onClose;
    /**
     * When false, a warning line follows the hint; the value also goes to the confirm button.
     */
    public final boolean showSubtitle;
    public final Function1 onSelect;
    /**
     * Both dates feed the confirm button and the picker content, and their order picks the warning
     * text.
     */
    public final LocalDate startDate;
    public final LocalDate endDate;
    public final MutableState startDateState;
    public final MutableState endDateState;
    public final DateTimeFormatter formatter;
    public final MutableState selectionState;

    public DateRangeContent(Context context, Function0 onClose, boolean showSubtitle, Function1 onSelect, LocalDate startDate, LocalDate endDate, MutableState startDateState, MutableState endDateState, DateTimeFormatter formatter, MutableState selectionState) {
        super();
        this.context = context;
        this.onClose = onClose;
        this.showSubtitle = showSubtitle;
        this.onSelect = onSelect;
        this.startDate = startDate;
        this.endDate = endDate;
        this.startDateState = startDateState;
        this.endDateState = endDateState;
        this.formatter = formatter;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        // The body runs unless the low two bits of changed equal 2 and skipping is allowed; in
        // that case skipToGroupEnd keeps the previous output.
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier background = FlowDurationOps.background(ClipKt.clip(SizeKt.fillMaxWidth(companion, 1.0F), AppDimensHolder.palette.surfaceColor), ColorResources_androidKt.colorResource(2131099768, composer, 0), ShapeHolder.defaultShape);
            Unit unit = Unit.INSTANCE;
            // On first composition the remembered slot is empty, so
            // DateRangePointerHandler.instance is stored there; later passes reuse the stored
            // handler.
            Object handler = composer.rememberedValue();
            if(handler == Composer.Companion.getEmpty()) {
                handler = DateRangePointerHandler.instance;
                composer.updateRememberedValue(handler);
            }

            // The handler is installed with Unit as its key, a value that never changes between
            // compositions.
            Modifier pointerModifier = ModifierChain.extend(PointerInputModifiers.pointerInput(background, unit, (PointerInputEventHandler) handler));
            AppDimens dimens = AppDimensHolder.dimens;
            Modifier padded = ComposeUnits.padding(pointerModifier, 16.0F, 0.0F, 2);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(top, AlignmentsCompanion.start, composer, 48);
            // Key hash, local map and materialized modifier are captured before startReusableNode
            // and written into the node right after it is created or reused.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedKt.materialize(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Without an applier this composer cannot emit nodes; failInvalidApplier is called and
            // the throw ends the body.
            if(composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }

            composer.startReusableNode();
            // While inserting, a new node is built with the ComposeUiNode constructor; on
            // recomposition useNode moves onto the node already in the tree.
            if(composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }

            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), headerPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            AuthLoginUtils.Divider(0.0F, composer, 0, 1);
            Object[] formatArgs = new Object[0];
            String title = LocaleUtilsKt.getLocalizedString(this.context, 2132018012, formatArgs);
            // Both buttons are remembered composable lambdas with fixed keys, so recomposition
            // refreshes their captured callbacks and dates while keeping the same lambda identity.
            ComposableFunction closeButton = ComposableLambdaKt.rememberComposableLambda(-572211455, true, new DateRangeCloseButton(this.onClose, this.context), composer, 0);
            ComposableFunction confirmButton = ComposableLambdaKt.rememberComposableLambda(-648050016, true, new DateRangeConfirmButton(this.context, this.showSubtitle, this.onSelect, this.startDate, this.endDate), composer, 0);
            IconButtonFactory.ActionRow(title, this.onClose, null, 0.0F, closeButton, confirmButton, null, composer, 221184, 76);
            Modifier scrollModifier = RememberScope.fillSized(SizeKt.fillMaxWidth(companion, 1.0F), RememberScope.rememberScope(composer), false, 14);
            // Unlike the header, the body children are centered horizontally.
            MeasurePolicy bodyPolicy = ColumnKt.columnMeasurePolicy(top, AlignmentsCompanion.centerHorizontally, composer, 0);
            int bodyKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap bodyLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier bodyMaterialized = ComposedKt.materialize(composer, scrollModifier);
            if(composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }

            // This node opens while the outer one is still open, so it becomes its child.
            composer.startReusableNode();
            if(composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }

            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), bodyPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), bodyLocalMap);
            // setKeyHash applies the body key hash and the deactivated-node check in one call,
            // where the outer node used separate set and reconcile calls.
            NodeUpdater.setKeyHash(bodyKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), bodyMaterialized);
            // An empty node of height 20 sits between the header and the picker.
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(companion, 20.0F));
            // The picker gets both dates, their states, the formatter and the selection state
            // through a remembered lambda, so recomposition keeps its identity.
            SurfaceFactory.ContentContainer(ComposableLambdaKt.rememberComposableLambda(-355095971, true, new DateRangePickerContent(this.context, this.startDate, this.startDateState, this.endDate, this.endDateState, this.formatter, this.selectionState), composer, 0), composer, 6);
            String hint = LocaleUtilsKt.getLocalizedString(this.context, 2132018029);
            long hintColor = ColorResources_androidKt.colorResource(2131099923, composer, 0);
            AppDimens textDimens = AppDimensHolder.dimens;
            long hintSize = textDimens.third;
            ComposeUnits.text(hint, ComposeUnits.padding(companion, 8.0F, 8.0F), hintColor, hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131056);
            // Each branch opens a replace group with its own key, keeping the two cases apart in
            // the slot table; the empty branch still opens one so the single endReplaceGroup below
            // balances both.
            if(!this.showSubtitle) {
                composer.startReplaceGroup(1081631474);
                // compareTo below zero, for example an end on day 5 after a start on day 10, picks
                // the first string; an equal or later end picks the second.
                String warning = this.endDate.compareTo(this.startDate) < 0 ? LocaleUtilsKt.getLocalizedString(this.context, 2132018016) : LocaleUtilsKt.getLocalizedString(this.context, 2132018015);
                long warningColor = ColorResources_androidKt.colorResource(2131099962, composer, 0);
                long warningSize = textDimens.third;
                ComposeUnits.text(warning, ComposeUnits.padding(companion, 8.0F, 8.0F), warningColor, warningSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131056);
            }
            else {
                composer.startReplaceGroup(1075953948);
            }

            composer.endReplaceGroup();
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(companion, 48.0F));
            // The first endNode closes the body column and the second closes the outer column,
            // innermost first.
            composer.endNode();
            composer.endNode();
        }
        else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
