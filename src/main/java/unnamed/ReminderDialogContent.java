/*
 * Composable body of a reminder-time dialog, emitted by direct calls to the Compose runtime. It
 * builds a padded column holding a "Reminder time" label, a fixed-height row with an hour picker
 * and a minute picker side by side, a spacer, and a clickable "Confirm" bar. Each layout node is
 * opened, created or reused, given its measure policy, composition locals, key hash and modifier,
 * and later closed with endNode in the reverse of its opening order. Picker lists and handlers sit
 * in the composer's remembered slots, so recomposition reuses them until the state or list
 * instance changes.
 */
package unnamed;


import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import kotlin.collections.CollectionsKt;

/**
 * Compose lambda taking the composer and a changed-flags int. contentProvider is the coroutine
 * scope given to the confirm handler, and state is the request gate whose pending request supplies
 * the hour and minute shown.
 */
public final class ReminderDialogContent implements Function2 {
    public final CoroutineScope contentProvider;
    public final RequestGate state;

    public ReminderDialogContent(CoroutineScope contentProvider, RequestGate state) {
        this.contentProvider = contentProvider;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer)obj;
        final int n = (Integer)obj2;
        // The two low bits of n tell whether anything may have changed: for n = 2, (2 & 3) == 2,
        // so false is passed and the composer may skip the body.
        if (composer.shouldExecute((n & 3) != 2, n & 1)) {
            final Modifier.Companion companion = Modifier.Companion;
            // The dialog takes 70% of the available width and is clipped to the dialog shape
            // before the background is drawn, so the color fills only the clipped area.
            final Modifier clipped = ClipKt.clip(SizeKt.fillMaxWidth(companion, 0.7f), ColorPalette.shapes.dialogShape);
            final long backgroundColor = ColorResources_androidKt.colorResource(2131099795, composer, 0);
            final ShapeDefaults.BorderSpec rectangle = ShapeDefaults.rectangle;
            final Modifier withBackground = BackgroundModifier.background(clipped, backgroundColor, rectangle);
            final DurationSettings settings = ColorPalette.settings;
            final Modifier padded = ComposeUnits.padding(withBackground, 16.0f);
            final MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.columnDefault, Alignment.Companion.forColumn, composer, 48);
            // Key hash, current locals and the materialized modifier are captured before the node
            // starts, then written into it once it exists.
            final int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap t = composer.getCurrentCompositionLocalMap();
            final Modifier c3 = ComposedModifierKt.materializeModifier(composer, padded);
            final Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A node can be emitted only when the composer has an applier; the throw after
            // failInvalidApplier keeps control from falling through if that call returns.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            // Every startReusableNode here is matched by an endNode further down; a missing or
            // extra one would unbalance the node tree.
            composer.startReusableNode();
            // On first composition a fresh UI node is built from the constructor; on recomposition
            // the existing node is reused instead.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            // The four setter functions are fetched once and reused for the row, both picker boxes
            // and the button.
            final Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            // Measure policy, locals, key hash and modifier are applied to each node in this same
            // order.
            NodeUpdater.set(composer, measurePolicySetter, columnPolicy);
            final Function2 localMapSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, localMapSetter, t);
            final Integer n2 = hash;
            final Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, keyHashSetter, n2);
            final Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyCheck);
            final Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, modifierSetter, c3);
            final long d = TextUnitKt.getSp(16);
            final TextDecorationSpan labelStyle = TextDecorationSpan.labelStyle;
            ComposeUnits.text("Reminder time", null, ColorResources_androidKt.colorResource(2131099921, composer, 0), d, null, labelStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            // The row's modifier is built by spacerThenSized from 20 and 1.0, then fixed at height
            // 200, so both pickers share one height.
            final Modifier i = ComposeUnits.height(LayoutSpacers.spacerThenSized(companion, 20.0f, composer, companion, 1.0f), 200.0f);
            final MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.rowDefault, Alignment.Companion.forRow, composer, 0);
            final int hash2 = Long.hashCode(composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap t2 = composer.getCurrentCompositionLocalMap();
            final Modifier c4 = ComposedModifierKt.materializeModifier(composer, i);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicySetter, rowPolicy);
            NodeUpdater.set(composer, localMapSetter, t2);
            // setKeyHash writes the row's key hash and takes the deactivated-node assertion as
            // well, doing in one call what the column did in two.
            NodeUpdater.setKeyHash(hash2, composer, keyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, modifierSetter, c4);
            // rememberedValue returns the composer's empty marker only while this slot is unset,
            // so the hour list is built once and then reused. Remembered slots are read in a fixed
            // order, so reordering these calls would pair cached values with the wrong slots.
            Object p2 = composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            if (p2 == empty) {
                // The hour list comes from a handle built with 0, 23 and 1; its size becomes the
                // hour picker's item count.
                p2 = CollectionsKt.toList(new NoteRepositoryHandle(0, 23, 1));
                composer.updateRememberedValue(p2);
            }
            final List list = (List)p2;
            Object p3 = composer.rememberedValue();
            if (p3 == empty) {
                // The minute list is built the same way, from a handle with 0, 59 and 1.
                p3 = CollectionsKt.toList(new NoteRepositoryHandle(0, 59, 1));
                composer.updateRememberedValue(p3);
            }
            final List list2 = (List)p3;
            final Modifier c5 = SizeKt.fillMaxHeight(companion, 1.0f);
            if (1.0f <= 0.0) {
                Preconditions3.failIllegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1.0 with fill set is given to both picker boxes, so they split the row's
            // width equally; any weight above Float.MAX_VALUE would be clamped to it.
            final Modifier a5 = c5.then(new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true));
            final AlignmentValue pickerAlignment = Alignment.Companion.forPicker;
            // Both picker boxes use this same picker alignment.
            final MeasurePolicy d2 = BoxKt.maybeCachedBoxMeasurePolicy(pickerAlignment, false);
            final int hash3 = Long.hashCode(composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap t3 = composer.getCurrentCompositionLocalMap();
            final Modifier c6 = ComposedModifierKt.materializeModifier(composer, a5);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicySetter, d2);
            NodeUpdater.set(composer, localMapSetter, t3);
            NodeUpdater.setKeyHash(hash3, composer, keyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, modifierSetter, c6);
            final int size = list.size();
            final RequestGate state = this.state;
            // The selected index is the position of the pending hour in the list; an hour not in
            // the list gives -1, which is passed to the picker unchanged.
            final int indexOf = list.indexOf(((ReminderTime)state.pendingRequest.getValue()).hour);
            // The bitwise | runs both changedInstance calls so each updates its slot; a new
            // handler is cached when either the state or the list instance differs.
            final boolean hourChanged = composer.changedInstance(state) | composer.changedInstance(list);
            Object p5 = composer.rememberedValue();
            if (hourChanged || p5 == empty) {
                p5 = new HourSelectedHandler(state, list);
                composer.updateRememberedValue(p5);
            }
            // The picker receives the list size, a start of 0, the current index, the cached
            // handler and restartable label content built from the list under a fixed group key.
            SpeakerPickerKt.speakerPicker(size, 0, indexOf, (Function1)p5, null, RememberUtilsKt.rememberRestartable(1015026145, true, new TwoDigitLabel2(list), composer), composer, 196608, 18);
            // Closes the hour box.
            composer.endNode();
            final Modifier c7 = SizeKt.fillMaxHeight(companion, 1.0f);
            if (1.0f <= 0.0) {
                Preconditions3.failIllegalArgument("invalid weight; must be greater than zero");
            }
            final Modifier a7 = c7.then(new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true));
            final MeasurePolicy d3 = BoxKt.maybeCachedBoxMeasurePolicy(pickerAlignment, false);
            final int hash4 = Long.hashCode(composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap t4 = composer.getCurrentCompositionLocalMap();
            final Modifier c8 = ComposedModifierKt.materializeModifier(composer, a7);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicySetter, d3);
            NodeUpdater.set(composer, localMapSetter, t4);
            NodeUpdater.setKeyHash(hash4, composer, keyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, modifierSetter, c8);
            final int size2 = list2.size();
            // The minute index is found the same way, giving -1 when the pending minute is not in
            // the list.
            final int indexOf2 = list2.indexOf(((ReminderTime)state.pendingRequest.getValue()).minute);
            final boolean minuteChanged = composer.changedInstance(state) | composer.changedInstance(list2);
            Object p7 = composer.rememberedValue();
            if (minuteChanged || p7 == empty) {
                // The minute handler is DualActionFunction variant 1, bound to the same state and
                // the minute list.
                p7 = new DualActionFunction(1, state, list2);
                composer.updateRememberedValue(p7);
            }
            SpeakerPickerKt.speakerPicker(size2, 0, indexOf2, (Function1)p7, null, RememberUtilsKt.rememberRestartable(-289675368, true, new NumberLabelContent(list2), composer), composer, 196608, 18);
            // Closes the minute box, and the following endNode closes the row.
            composer.endNode();
            composer.endNode();
            // Emits a 20-high spacer node between the row and the confirm bar.
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(companion, 20.0f));
            // The confirm bar spans the full width, is 48 high, and is clipped to the confirm
            // shape before its background color is drawn.
            final Modifier c10 = BackgroundModifier.background(ClipKt.clip(ComposeUnits.height(SizeKt.fillMaxWidth(companion, 1.0f), 48.0f), ButtonShapes.confirm), ColorResources_androidKt.colorResource(2131099924, composer, 0), rectangle);
            final CoroutineScope contentProvider = this.contentProvider;
            // The click handler is rebuilt only when the scope or state instance changes;
            // otherwise the cached one is passed to clickable.
            final boolean confirmChanged = composer.changedInstance(contentProvider) | composer.changedInstance(state);
            Object p8 = composer.rememberedValue();
            if (confirmChanged || p8 == empty) {
                p8 = new ConfirmClickHandler(contentProvider, state);
                composer.updateRememberedValue(p8);
            }
            // clickable wraps the clipped background, so the whole 48-high bar responds to taps.
            final Modifier b2 = ComposeUnits.clickable(c10, false, null, null, (Function0)p8, 15);
            final MeasurePolicy d4 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.forButton, false);
            final int hash5 = Long.hashCode(composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap t5 = composer.getCurrentCompositionLocalMap();
            final Modifier c11 = ComposedModifierKt.materializeModifier(composer, b2);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicySetter, d4);
            NodeUpdater.set(composer, localMapSetter, t5);
            NodeUpdater.setKeyHash(hash5, composer, keyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, modifierSetter, c11);
            final int textDefault = TextDefaults.value;
            // Confirm label in the action style at 17 sp.
            ComposeUnits.text("Confirm", null, ColorResources_androidKt.colorResource(2131099920, composer, 0), TextUnitKt.getSp(17), null, TextDecorationSpan.actionStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            // Closes the button box, and the next endNode closes the outer column.
            composer.endNode();
            composer.endNode();
        }
        else {
            // When skipped, the output from the previous composition of this group is kept
            // unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
