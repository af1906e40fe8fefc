/*
 * Composable content for the note editor's reminder section. A labeled switch shows whether the
 * note has a due date and toggles the reminder through the view model's setReminderEnabled. When a
 * due date exists, a divider and an end-aligned, padded row of two chips follow: one shows the
 * date and one the time, and each opens its own picker action. All three controls are disabled
 * while the view model's open state is true, and each click handler is remembered so it survives
 * recompositions.
 */
package unnamed;

import android.content.Context;


import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.RowKt;
import kotlin.Function;

public final class ReminderSettingsContent implements Function2 {
    public final NoteEditorState2 viewModel;
    public final Context context;

    public ReminderSettingsContent(NoteEditorState2 noteEditorState2, Context context) {
        this.viewModel = noteEditorState2;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Integer) obj).intValue();
        int i = intValue & 1;
        // When shouldExecute returns false, the body is skipped and the previous output stays in
        // place.
        if (composer2.shouldExecute((intValue & 3) != 2, i)) {
            String stringResource = Field25519.stringResource(2132017293, composer2);
            NoteEditorState2 noteEditorState2 = this.viewModel;
            MutableStateImpl mutableStateImpl = noteEditorState2.dueDateState;
            MutableStateImpl mutableStateImpl2 = noteEditorState2.open;
            // The switch is on exactly when a due date is set.
            boolean hasDueDate = mutableStateImpl.getValue() != null;
            // The switch is disabled while the open state holds true.
            boolean enabled = !((Boolean) mutableStateImpl2.getValue()).booleanValue();
            boolean changed = composer2.changedInstance(noteEditorState2);
            Object remembered = composer2.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            // The callback is rebuilt only when the view model instance changes or nothing is
            // remembered yet, so the switch keeps the same lambda across recompositions.
            if (changed || remembered == emptySlot) {
                // Bound reference to NoteEditorState2.setReminderEnabled taking one Boolean.
                remembered = new DateToggleCallback(1, noteEditorState2, NoteEditorState2.class, "setReminderEnabled", "setReminderEnabled(Z)V", 0);
                composer2.updateRememberedValue(remembered);
            }
            DatePickerComponents.LabeledSwitch(stringResource, hasDueDate, enabled, (Function1) ((Function) remembered), composer2, 0);
            // The due date is read again here: null opens an empty group, and a date opens the row
            // group under a different key, so the two layouts keep separate slots.
            Date date = (Date) noteEditorState2.dueDateState.getValue();
            if (date == null) {
                composer2.startReplaceGroup(-632511038);
            } else {
                composer2.startReplaceGroup(-632511037);
                SearchUiKt.SearchDividerPacked(0L, 1, composer2, 0);
                Modifier modifier4 = Modifier.Companion;
                Modifier fillModifier = SizeKt.fillMaxWidth(modifier4, 1.0f);
                DurationSettings durationSettings = ColorPalette.a;
                Modifier paddedModifier = PaddingKt.f(fillModifier, 20.0f);
                ArrangementSpec2 arrangementSpec2 = Alignment.Companion.getEnd();
                CrossAxisAlignment2 verticalAlignment = Alignment.Companion.getTop();
                // Children are spaced 8 apart and packed toward the end edge.
                Arrangement.RowSpacingFixed rowSpacingFixed = new Arrangement.RowSpacingFixed(8.0f, true, new IndexedReaderAdapter(arrangementSpec2));
                MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(rowSpacingFixed, verticalAlignment, composer2, 6);
                // The key hash, composition locals and materialized modifier are captured before
                // the node starts, so they can be written onto it below.
                int compositeKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                Modifier modifier = ComposedModifierKt.materializeModifier(composer2, paddedModifier);
                ComposeUiNode.Companion.getClass();
                Function0 layoutNode$a = ComposeUiNode.Companion.getConstructor();
                // Nodes can only be emitted through an applier; without one this path throws and
                // goes no further.
                if (composer2.getApplier() == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }
                composer2.startReusableNode();
                // On first composition a new layout node is created; on later passes the existing
                // node is reused.
                if (composer2.getInserting()) {
                    composer2.createNode(layoutNode$a);
                } else {
                    composer2.useNode();
                }
                // Measure policy, locals, key hash and modifier are written to the node in this
                // order before its children are emitted.
                NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(compositeKeyHash));
                NodeUpdater.reconcile(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetModifier(), modifier);
                boolean dateEnabled = !((Boolean) mutableStateImpl2.getValue()).booleanValue();
                // Style 2 is DateFormat.MEDIUM, formatted in the JVM default locale rather than a
                // Compose locale.
                String format = DateFormat.getDateInstance(2, Locale.getDefault()).format(date);
                // Both chip actions capture the view model and the context, so each is rebuilt
                // when either instance changes.
                boolean dateChanged = composer2.changedInstance(noteEditorState2) | composer2.changedInstance(this.context);
                // Remembered values are read back in call order, so the date and time actions must
                // keep this order or they would swap slots.
                Object dateAction = composer2.rememberedValue();
                if (dateChanged || dateAction == emptySlot) {
                    dateAction = new ReminderDatePickAction(noteEditorState2, this.context);
                    composer2.updateRememberedValue(dateAction);
                }
                ContactEventForms.ClickableChip(0, composer2, (Function0) dateAction, format, dateEnabled);
                boolean timeEnabled = !((Boolean) mutableStateImpl2.getValue()).booleanValue();
                // The time text is formatted from the date's epoch millis with settings read
                // through the composer.
                String formatDefaultZone = DateFormatter.formatDefaultZone(DateFormatSettings.b(composer2), date.getTime());
                boolean timeChanged = composer2.changedInstance(noteEditorState2) | composer2.changedInstance(this.context);
                Object timeAction = composer2.rememberedValue();
                if (timeChanged || timeAction == emptySlot) {
                    timeAction = new ReminderTimePickAction(noteEditorState2, this.context);
                    composer2.updateRememberedValue(timeAction);
                }
                ContactEventForms.ClickableChip(0, composer2, (Function0) timeAction, formatDefaultZone, timeEnabled);
                // Closes the row node opened by startReusableNode, after both chips are emitted as
                // its children.
                composer2.endNode();
            }
            // Closes whichever group the branch above opened.
            composer2.endReplaceGroup();
        } else {
            // Nothing changed and skipping is allowed, so the earlier content is kept as is.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
