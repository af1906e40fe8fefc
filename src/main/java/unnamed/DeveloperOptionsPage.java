/*
 * Renders a panel as a Compose Function2: an outer full-width column holds a small rounded bar, a
 * title and an inner padded column with two headed settings groups. The stored coroutine scope,
 * guard and context reach only the two group lambdas, ServerSettingsContent and
 * ContextDialogLambda. Each layout node is emitted by hand in the order Compose expects: start a
 * reusable node, create or reuse it, set measure policy, locals, key hash and modifier, emit
 * children, then end the node.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;

public final class DeveloperOptionsPage implements Function2 {
    public final Context context;
    public final CoroutineScope navigator;
    public final LoadingStateGuard actions;

    public DeveloperOptionsPage(CoroutineScope navigator, LoadingStateGuard actions, Context context) {
        this.context = context;
        this.navigator = navigator;
        this.actions = actions;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        int flags = ((Integer) flagsObj).intValue();
        // The low two flag bits decide whether the body runs: (flags & 3) != 2 marks the call as
        // changed, and when the composer declines, skipToGroupEnd below keeps the slot table in
        // step.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            Unit unit = Unit.INSTANCE;
            // On first composition the remembered slot holds the Empty sentinel, so the shared
            // CreateTapHandler instance is stored once and read back on every later composition.
            Object tapHandler = composer.rememberedValue();
            if (tapHandler == Composer.Companion.getEmpty()) {
                tapHandler = SettingsComposables.CreateTapHandler.INSTANCE;
                composer.updateRememberedValue(tapHandler);
            }
            // Pointer input is attached before clipping, keyed on Unit with the remembered
            // handler, and the clip uses the palette's panel shape.
            Modifier clipped = ClipKt.clip(PointerInputModifiers.pointerInput(fillWidth, unit, (PointerInputEventHandler) tapHandler), ColorPalette.shapes.panelShape);
            long panelColor = ColorResources_androidKt.colorResource(2131099768, composer, 0);
            ShapeDefaults.BorderSpec border = ShapeDefaults.defaultBorder;
            Modifier background = FlowDurationOps.withDelay(clipped, panelColor, border);
            DurationSettings durationSettings = ColorPalette.durationSettings;
            Modifier columnModifier = PaddingKt.paddingSides(background, 0.0f, 0.0f, 0.0f, 20.0f, 7);
            Arrangement.Vertical arrangement = Arrangement.verticalDefault;
            // Children of the outer column are centered horizontally.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getCenterHorizontally(), composer, 48);
            // The compound key hash, current composition locals and materialized modifier are
            // captured here and written into the node right after it is started or reused.
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap columnContext = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNodeFactory = ComposeUiNode.Companion.getConstructor();
            // Emitting a node needs an applier; a missing one is reported through
            // failInvalidApplier before any node is started.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // During first composition a new layout node is built from the ComposeUiNode
            // constructor; on recomposition the node already in the slot is reused.
            if (composer.getInserting()) {
                composer.createNode(layoutNodeFactory);
            } else {
                composer.useNode();
            }
            // densitySetter holds the measure-policy setter and modifierSetter the
            // composition-locals setter; the inner column reuses the same pairs.
            Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, densitySetter, columnPolicy);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, modifierSetter, columnContext);
            Integer keyHash = hashCode;
            Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, compositeKeyHashSetter, keyHash);
            // The key hash is written before reconcile runs the deactivated-node check, and the
            // modifier is set last; changing this order changes what each node receives.
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyCheck);
            // measurePolicySetter holds the modifier setter, so it receives the materialized
            // modifier.
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, measurePolicySetter, columnMaterialized);
            // A 36 by 5 bar, rounded and colored from a resource, is drawn as an empty Box at the
            // top of the panel.
            Modifier handleClip = ClipKt.clip(ComposeUnits.height(ComposeUnits.width(PaddingKt.paddingAxis(modifierCompanion, 0.0f, 12.0f, 1), 36.0f), 5.0f), RoundedShape.DEFAULT);
            Modifier handle = FlowDurationOps.withDelay(handleClip, ColorResources_androidKt.colorResource(2131099923, composer, 0), border);
            BoxKt.Box(handle, composer, 0);
            // emitLayoutNode with a height modifier inserts the fixed 8, 20, 36 and 200 gaps
            // between the parts below.
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifierCompanion, 8.0f));
            long titleColor = ColorResources_androidKt.colorResource(2131099920, composer, 0);
            long titleSize = ColorKt.textUnit(18);
            // The title uses text size 18 and the emphasis decoration span; every other styling
            // argument is left unset.
            ComposeUnits.text("\u5f00\u53d1\u8005\u9009\u9879", null, titleColor, titleSize, null, TextDecorationSpan.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifierCompanion, 20.0f));
            // The inner column has 16 units of horizontal padding and start-aligned children, and
            // holds both sections.
            Modifier listModifier = PaddingKt.paddingAxis(modifierCompanion, 16.0f, 0.0f, 2);
            MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), composer, 0);
            int listHashCode = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap listContext = composer.getCurrentCompositionLocalMap();
            Modifier listMaterialized = ComposedModifierKt.materializeModifier(composer, listModifier);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, densitySetter, listPolicy);
            NodeUpdater.set(composer, modifierSetter, listContext);
            // setKeyHash receives both the key-hash setter and the deactivated-node check that the
            // outer column applied in two separate calls.
            NodeUpdater.setKeyHash(listHashCode, composer, compositeKeyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, measurePolicySetter, listMaterialized);
            SettingsComposables.sectionHeader("\u7cfb\u7edf\u8c03\u8bd5", composer, 6);
            Context context = this.context;
            // Each settings group gets a remembered composable lambda under its own fixed key; the
            // first gets the coroutine scope, guard and context, the second only the context.
            HotWordsSheets.settingsGroup(ComposableLambda3.rememberComposableLambda(718817167, true, new ServerSettingsContent(this.navigator, this.actions, context), composer), composer, 6);
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifierCompanion, 36.0f));
            SettingsComposables.sectionHeader("\u6d4b\u8bd5\u529f\u80fd", composer, 6);
            HotWordsSheets.settingsGroup(ComposableLambda3.rememberComposableLambda(1780673784, true, new ContextDialogLambda(context), composer), composer, 6);
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifierCompanion, 200.0f));
            // The two endNode calls close the inner column and then the outer one, matching the
            // two startReusableNode calls in reverse order.
            composer.endNode();
            composer.endNode();
        } else {
            // Skipping leaves the panel emitted by the previous composition in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
