/*
 * Composable section that lays out a full-width row, padded by 16, holding a weighted column and a
 * toggle switch. The column shows a 17 sp explanatory line, a 4-unit-high node and a 14 sp status
 * label. The label's status comes from the draft while the detail state reports an active task,
 * and from the Schedule otherwise; the switch uses the draft's status in every case. Both nodes
 * are opened, configured in the same order (measure policy, composition locals, key hash,
 * reconcile check, modifier) and then closed column first.
 */
package unnamed;


import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDraft;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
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
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class StatusSectionContent implements Function2 {
    public final ScheduledTaskDraft askState;
    public final Function1 headerContent;
    public final boolean showFooter;
    public final Schedule statusProvider;
    public final ScheduledTaskDetailUiState syncState;

    public StatusSectionContent(ScheduledTaskDraft scheduledTaskDraft, boolean z, Function1 function1, ScheduledTaskDetailUiState scheduledTaskDetailUiState, Schedule schedule) {
        this.askState = scheduledTaskDraft;
        this.showFooter = z;
        this.headerContent = function1;
        this.syncState = scheduledTaskDetailUiState;
        this.statusProvider = schedule;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int status = this.askState.status;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Nothing is emitted on a skip: the Composer jumps to the group end.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rowModifier = ComposeUnits.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16.0f);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 48);
            // The key hash and the locals are read before the node starts, and both are stored on
            // the node by the setters below.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // With no applier the node cannot be created, so this path ends in failInvalidApplier
            // and a throw.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A fresh node is built from the constructor while inserting; during recomposition the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // Going by the getters, setDensity holds the measure-policy setter, setModifier the
            // composition-locals setter and setMeasurePolicy the modifier setter. The column
            // reuses them in the same roles.
            Function2 setDensity = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setDensity, rowMeasurePolicy);
            Function2 setModifier = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setModifier, rowLocals);
            Integer compositeKeyHash = Integer.valueOf(hashCode);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setCompositeKeyHash, compositeKeyHash);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyCheck);
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setMeasurePolicy, rowMaterialized);
            // Weight 1 with fill set to true gives the column all the row width left over after
            // the switch.
            LayoutWeightElement weightLayout = new LayoutWeightElement(1.0f, true);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, weightLayout);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setDensity, columnMeasurePolicy);
            NodeUpdater.set(composer, setModifier, columnLocals);
            // Gets both the key-hash setter and the reconcile check, which the row applies in two
            // separate steps.
            NodeUpdater.setKeyHash(hashCode2, composer, setCompositeKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, setMeasurePolicy, columnMaterialized);
            ComposeUnits.text(Field25519.stringResource(com.lorleto.prirelia.R.string.automatically_visible_when_time_sensitive_alerts_from_android_ideas_must_be_enabled_in_system_settings, composer), null, ColorResources_androidKt.colorResource(2131099920, composer, 0), TextUnitKt.getSp(17), null, TextDecorationSpan.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifierCompanion, 4));
            // Example: if isTaskActive is true and the draft status is 2, the label uses 2; if the
            // task is not active, the draft status is ignored and getStatus decides.
            int status2 = this.syncState.isTaskActive() ? status : this.statusProvider.getStatus();
            // Status 1 picks schedule_visible, 2 picks schedule_draft, and any other value picks
            // schedule_disabled; the first argument gives each case its own group key.
            ComposeUnits.text(ResourceLookup.stringResource(composer, status2 != 1 ? status2 != 2 ? -1233046002 : -1233049297 : -1233053488, status2 != 1 ? status2 != 2 ? com.lorleto.prirelia.R.string.schedule_disabled : com.lorleto.prirelia.R.string.schedule_draft : com.lorleto.prirelia.R.string.schedule_visible, composer), null, ColorResources_androidKt.colorResource(2131099922, composer, 0), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            // Closing the column here makes the switch a sibling of the column inside the row.
            composer.endNode();
            // Checked only when the draft status is 1, whichever source fed the label; showFooter
            // and headerContent pass straight through.
            ScheduleSwitches.toggleSwitch(this.showFooter, status == 1, this.headerContent, composer, 0, 0);
            // Closes the row node opened first.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
