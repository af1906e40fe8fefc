/*
 * Compose content for a footer card: a full-width column, clipped and padded, holding a row with a
 * label below it. The row shows a text, a weight spacer and a 22-size clickable icon. Clicking the
 * icon runs a remembered SetFlagAndLaunchAction built from the captured scope, state, context and
 * label. Each layout node is emitted by the same steps: build a measure policy, read the key hash
 * and composition locals, materialize the modifier, start or reuse the node, set its properties,
 * emit its children, then call endNode.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;


public final class FooterContent implements Function3 {
    public final Context context;
    public final String label;
    public final CoroutineScope scope;
    public final MutableState state;

    public FooterContent(CoroutineScope scope, MutableState state, Context context, String label) {
        this.scope = scope;
        this.context = context;
        this.label = label;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // The body runs unless the changed bits masked with 0x11 equal 16, which marks no changed
        // input with skipping allowed. In that case skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            // Modifiers wrap in this order: full width, a clip to ColorPalette.shapes.clipShape,
            // withDelay with a resource color and the default shape, then 16 of padding from
            // PaddingKt.f. Reordering them changes what each step wraps.
            Modifier padded = PaddingKt.f(FlowDurationOps.withDelay(ClipKt.clip(SizeKt.fillMaxWidth(companion, 1.0f), ColorPalette.shapes.clipShape), ColorResources.color(2131099925, composer), ShapeDefaults.defaultShape), 16.0f);
            AlignmentTypes.AlignHorizontal horizontal = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontal, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            Function0 layoutNode$a = ComposeUiNode.Companion.b_3;
            // A node can only be emitted when an applier is present. Without one,
            // DefaultHelper.invalidComposition runs and the method throws.
            if (composer.getApplier() == null) {
                DefaultHelper.invalidComposition();
                throw null;
            }
            // On first composition a new layout node is created from ComposeUiNode's factory; on
            // recomposition the existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNode$a);
            } else {
                composer.useNode();
            }
            // The measure policy, composition locals, key hash, the deactivated-node check and
            // finally the modifier are applied to the current node before any child is emitted
            // into it.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(keyHash));
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // The row uses start arrangement, top alignment and the fixed flag 48, with a bare
            // modifier.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, companion);
            if (composer.getApplier() == null) {
                DefaultHelper.invalidComposition();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNode$a);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocalMap);
            // Here the key hash and the deactivated-node assertion go to NodeUpdater.setKeyHash
            // together, where the column sets them in two separate calls.
            NodeUpdater.setKeyHash(rowKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), rowModifier);
            ComposeUnits.text(Field25519.stringResource(2132020222, composer), null, ColorResources.color(2131099921, composer), 0, null, TextDecorationSpan.emphasis, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 196608, 0, 131034);
            // A weight-1 element with fill true takes the row's leftover width, which pushes the
            // icon to the row's end.
            FieldMath.emitLayoutNode(composer, new LayoutWeightElement(1.0f, true));
            Modifier iconSize = ComposeUnits.size(companion, 22.0f);
            CoroutineScope scope = this.scope;
            boolean scopeChanged = composer.changedInstance(scope);
            Context context = this.context;
            boolean contextChanged = scopeChanged | composer.changedInstance(context);
            String label = this.label;
            boolean changed = contextChanged | composer.changed(label);
            Object action = composer.rememberedValue();
            // The click action is rebuilt only when the scope, context or label changes, or when
            // nothing is remembered yet. The state is captured at build time and is not one of the
            // keys.
            if (changed || action == Composer.Companion.getEmpty()) {
                action = new SetFlagAndLaunchAction(scope, this.state, context, label);
                composer.updateRememberedValue(action);
            }
            // The 22-size modifier is made clickable with the remembered action; flag 15 leaves
            // the other clickable parameters at their defaults.
            Modifier modifier = ComposeUnits.clickable(iconSize, false, null, null, (Function0) action, 15);
            IconHelper.icon(IconVectors.actionIcon(), Field25519.stringResource(2132018337, composer), modifier, ColorResources.color(2131099922, composer), composer, 0, 0);
            // Closes the row, so the following label is emitted into the column.
            composer.endNode();
            String formatLabel = LabelFormatter.formatLabel(8.0f, 2132019302, composer, composer, companion);
            long color = ColorResources.color(2131099921, composer);
            PaletteSettings paletteSettingsHolder = ColorPalette.settings;
            ComposeUnits.text(formatLabel, null, color, paletteSettingsHolder.third, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
            // Closes the column opened for the footer card.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
