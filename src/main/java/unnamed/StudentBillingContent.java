/*
 * Composable body of a sheet that shows either a pass column or a validation column, depending on
 * whether a value is stored under the billing_student_email data store key. It keeps one
 * AutoSaveWorker and a launched effect in remembered slots, then builds three nested layout nodes
 * by hand: an outer column with a small rounded bar, an inner column, and a box holding a close
 * card. onDismiss reaches both the close card and the validation column through remembered
 * wrappers.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

public final class StudentBillingContent implements Function2 {
    public final Context context;
    public final Function1 onNavigate;
    public final CoroutineScope scope;
    public final Function0 onDismiss;

    public StudentBillingContent(Context context, Function1 onNavigate, CoroutineScope coroutineScope, Function0 onDismiss) {
        this.context = context;
        this.onNavigate = onNavigate;
        this.scope = coroutineScope;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Low two bits equal to 2 mean no changed inputs, which lets the runtime skip straight to
        // the group end.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Each rememberedValue call reads the next slot in order, so the sequence of remember
            // steps must stay the same on every recomposition or values land in the wrong slots.
            Object workerValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The worker is created once, on first composition, and reused afterwards because
            // nothing keys it.
            if (workerValue == empty) {
                workerValue = new AutoSaveWorker();
                composer.updateRememberedValue(workerValue);
            }
            AutoSaveWorker worker = (AutoSaveWorker) workerValue;
            Object dismissDelay = composer.rememberedValue();
            if (dismissDelay == empty) {
                dismissDelay = new BillingStudentActionSheetDismissDelay(worker, null);
                composer.updateRememberedValue(dismissDelay);
            }
            // Keyed on the remembered worker, the effect starts when this body enters composition
            // and restarts only if the worker instance changes, which the remember above prevents.
            EffectsKt.LaunchedEffect(worker, (Function2) dismissDelay, composer, 0);
            Modifier.Companion modifier = Modifier.Companion;
            // Full width and 92 percent of the available height, clipped to the palette's sheet
            // shape.
            Modifier sheetModifier = ClipKt.clip(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(modifier, 1.0F), 0.92F), ColorPalette.shapes.sheet);
            // A Unit key never changes, so the pointer handler is installed once and not restarted
            // on recomposition.
            Unit pointerKey = Unit.INSTANCE;
            Object pointerHandler = composer.rememberedValue();
            if (pointerHandler == empty) {
                pointerHandler = BillingSheetPointerHandler.INSTANCE;
                composer.updateRememberedValue(pointerHandler);
            }
            Modifier pointerModifier = SuspendingPointerInputFilterKt.pointerInput(sheetModifier, pointerKey, (PointerInputEventHandler) pointerHandler);
            long sheetColor = ColorResources_androidKt.colorResource(2131099795, composer, 0);
            lqq$a rectangle = RectangleShapeKt.getRectangleShape();
            // Applied after the clip in the chain, with a rectangle shape, since the clip already
            // shapes the outline.
            Modifier sheetBackground = ComposeUnits.background(pointerModifier, sheetColor, rectangle);
            p51$k top = Arrangement.INSTANCE.getTop();
            // Children stack from the top and are centered horizontally.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getCenterHorizontally(), composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, sheetBackground);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Emitting a node requires a UI applier; without one, invalidApplier is called and
            // throw null ends the body.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new node is created only on first composition at this position; recomposition
            // reuses the existing node.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // The four setter functions are captured once here and reused for the two nested nodes
            // below.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setKeyHash, keyHashValue);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyCheck);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, columnModifier);
            // A 36 by 5 circle-clipped bar with 12 units of top padding, filled with its own color
            // resource, sits first in the outer column.
            BoxKt.Box(ComposeUnits.background(ClipKt.clip(ComposeUnits.height(ComposeUnits.width(ComposeUnits.padding(modifier,
                    0.0F, 12.0F, 0.0F, 0.0F, 13), 36.0F), 5.0F), RoundedCornerShapeKt.getCircleShape()), ColorResources_androidKt.colorResource(2131099923, composer, 0), rectangle), composer, 0);
            Modifier contentPadding = ComposeUnits.padding(LayoutSpacers.spacerThenSized(modifier, 8.0F, composer, modifier, 1.0F), 20.0F, 0.0F, 2);
            // The inner column aligns its children to the start edge, unlike the centered outer
            // column.
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composer, 0);
            int contentKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier contentModifier = ComposedModifierKt.materializeModifier(composer, contentPadding);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, contentPolicy);
            NodeUpdater.set(composer, setLocalMap, contentLocalMap);
            // setKeyHash bundles the key hash write and the deactivated-node check that the outer
            // node does in two separate calls.
            NodeUpdater.setKeyHash(contentKeyHash, composer, setKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, setModifier, contentModifier);
            Modifier closeOffset = ymo.d(modifier, -8.0F, 0.0F, 2);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, closeOffset);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            NodeUpdater.set(composer, setLocalMap, boxLocalMap);
            NodeUpdater.setKeyHash(boxKeyHash, composer, setKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, setModifier, boxModifier);
            Painter closeIcon = PainterResources_androidKt.painterResource(2131231483, composer, 0);
            Function0 onDismiss = this.onDismiss;
            // The close handler is rebuilt only when onDismiss changes by equality, and is also
            // created on first composition, when the slot is Empty.
            boolean dismissChanged = composer.changed(onDismiss);
            Object closeClick = composer.rememberedValue();
            if (dismissChanged || closeClick == empty) {
                closeClick = new SearchClearCallback(onDismiss, 0);
                composer.updateRememberedValue(closeClick);
            }
            SearchUiKt.SearchCard(null, 0.0F, closeIcon, 0.0F, null, false, 0L, null, null, (Function0) closeClick, composer, 512, 507);
            // Closes the box node, so the spacer and the branch below become children of the inner
            // column.
            composer.endNode();
            SpacerKt.Spacer(ComposeUnits.height(modifier, 8.0F), composer, 0);
            Context context = this.context;
            // A non-null value read for the billing_student_email key selects the pass column;
            // null selects the validation column.
            if (uru.a(PreferenceKeys.stringKey(MediaFiles.getDataStore2(context), "billing_student_email"), null, null, composer, 48, 2).getValue() != null) {
                // Distinct replace-group keys give each branch its own slot group, so switching
                // branches discards the other branch's remembered values.
                composer.startReplaceGroup(505408292);
                BillingSheets.BillingStudentPassColumn(this.onNavigate, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(505555790);
                CoroutineScope scope = this.scope;
                // Using | rather than || runs both changedInstance checks every time, so the slot
                // reads stay aligned; the launcher is rebuilt when either the scope or the Context
                // instance changes.
                boolean launcherChanged = composer.changedInstance(scope) | composer.changedInstance(context);
                Object launcherValue = composer.rememberedValue();
                if (launcherChanged || launcherValue == empty) {
                    launcherValue = new ScopedContextLauncher(scope, context);
                    composer.updateRememberedValue(launcherValue);
                }
                Function1 onValidate = (Function1) launcherValue;
                // This separate changed check and remembered slot give the validation column a
                // DismissCallbackWrapper distinct from the close card's SearchClearCallback,
                // though both wrap the same onDismiss.
                boolean dismissChangedAgain = composer.changed(onDismiss);
                Object dismissValue = composer.rememberedValue();
                if (dismissChangedAgain || dismissValue == empty) {
                    dismissValue = new DismissCallbackWrapper(onDismiss, 0);
                    composer.updateRememberedValue(dismissValue);
                }
                BillingSheets.BillingStudentValidateColumn(onValidate, (Function0) dismissValue, composer, 0);
                composer.endReplaceGroup();
            }
            // These two endNode calls close the inner column and then the outer column; with the
            // one above, they match the three startReusableNode calls.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
