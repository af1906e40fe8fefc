/*
 * Composes one keyboard row inside a column: a leading key, seven empty spacers and a trailing key
 * across the full width. invoke receives the column scope, the Composer and a flags integer, emits
 * a Row layout node, and wires both keys to the stored callback through remembered lambdas. The
 * leading key gets KeyboardKeyClick. The trailing key, whose spec comes from trailingKeySpec, gets
 * KeyboardKeyRelease as its main handler and KeyboardKeyLongPress as a second one.
 */
package unnamed;


import com.lorleto.prirelia.keyboard.ime.PrireLiaKeyboardContentKt;
import com.lorleto.prirelia.keyboard.ime.KeyboardAction;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.RowKt;

public final class KeyboardPanelContent implements Function3 {
    public final Function1 callback;

    public KeyboardPanelContent(Function1 singleParamCallback) {
        this.callback = singleParamCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        // A null scope or flags value throws NullPointerException; neither is used further.
        columnScope.getClass();
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        Modifier.Companion companion = Modifier.Companion;
        Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0f);
        // Children sit 4 units apart and are aligned to the top using the arrangement's
        // RtlCenterAlignment; the row fills the parent's width.
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(new Arrangement.RowSpacingFixed(4.0f, true, new RtlCenterAlignment()), Alignment.Companion.getTop(), composer, 6);
        int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillWidth);
        ComposeUiNode.INSTANCE.getClass();
        Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
        if (composer.getApplier() != null) {
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, densitySetter, rowMeasurePolicy);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, modifierSetter, compositionLocals);
            Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Integer num = compositeKeyHash;
            NodeUpdater.set(composer, compositeKeyHashSetter, num);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyCheck);
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, measurePolicySetter, materialized);
            // The leading key uses a string-resource label, KeyboardAction.Labeled and a drawable
            // resource.
            KeyboardKeySpec keyboardKeySpec = new KeyboardKeySpec(PrireLiaKeyboardContentKt.stringResource(2132019017, composer), KeyboardAction.Labeled.INSTANCE, 0.0f, Integer.valueOf(2131231412), 0.0f, false, 500);
            Function1 callback = this.callback;

            // Each handler is rebuilt when callback changes and otherwise taken from its slot. The
            // three remembered values are read in a fixed order, so adding or moving one shifts
            // the others' slots.
            boolean changed = composer.changed(callback);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || remembered == empty) {
                remembered = new KeyboardKeyClick(callback);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            RowScope rowScope = RowScope.INSTANCE;
            // Weights total 1.3 + 7 * 1.0 + 1.3 = 9.6. Each outer key therefore gets 1.3 / 9.6,
            // about 13.5 percent, of the width left after the eight 4-unit gaps (32 units), and
            // each spacer about 10.4 percent.
            PrireLiaKeyboardContentKt.keyButton(keyboardKeySpec, onClick, rowScope.weight(1.3f, companion, true), null, null, composer, 0, 24);
            // The replace group wraps the spacer loop so its seven children are tracked as one
            // group.
            composer.startReplaceGroup(-914985900);
            for (int i = 0; i < 7; i++) {
                ViewDefaults.spacer(composer, rowScope.weight(1.0f, companion, true));
            }
            composer.endReplaceGroup();
            KeyboardKeySpec trailingSpec = PrireLiaKeyboardContentKt.trailingKeySpec();

            Modifier trailingWeight = rowScope.weight(1.3f, companion, true);
            boolean changed2 = composer.changed(callback);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == empty) {
                remembered2 = new KeyboardKeyRelease(callback, 0);
                composer.updateRememberedValue(remembered2);
            }
            Function0 onRelease = (Function0) remembered2;
            boolean changed3 = composer.changed(callback);
            Object remembered3 = composer.rememberedValue();
            if (changed3 || remembered3 == empty) {
                remembered3 = new KeyboardKeyLongPress(callback, 0);
                composer.updateRememberedValue(remembered3);
            }
            PrireLiaKeyboardContentKt.keyButton(trailingSpec, onRelease, trailingWeight, (Function0) remembered3, null, composer, 0, 16);
            // Closes the Row node opened above; Unit is the lambda's result.
            composer.endNode();
            return Unit.INSTANCE;
        }
        // Reached only when the composer has no applier.
        ComposerUtils.failInvalidApplier();
        throw null;
    }
}
