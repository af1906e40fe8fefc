/*
 * Draws a column of three tappable about-screen rows in Compose. invoke either skips when the
 * composer reports nothing changed, or emits a layout node, sets it up, and adds three AboutItem
 * children, each with a title from a string resource and a click action. The first two actions
 * capture the Context and are rebuilt when that instance changes. The third captures the
 * MutableState given at construction and is built once per slot. The rememberedValue calls must
 * stay in this order, because each call reads the next slot in sequence.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class AboutScreenContent implements Function2 {
    public final Context context;
    public final MutableState viewModel;

    public AboutScreenContent(MutableState mutableState, Context context) {
        this.context = context;
        this.viewModel = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // When the two low bits of changed are 2, no argument changed and the body may be skipped
        // through skipToGroupEnd. Any other pattern forces the body to run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Emitting a node needs an applier; without one, invalidApplier reports the error
            // before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On the first composition a new UI node is built from the constructor factory; on
            // recomposition the node already in place is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Each setter attaches one piece of layout data to the node, so the column measures
            // its children from the top and aligns them to the start edge.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHash = compositeKeyHash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier);
            String firstTitle = StringResources_androidKt.stringResource(2132020190, composer, 0);
            Context context = this.context;
            boolean contextChanged = composer.changedInstance(context);
            Object firstAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The action is rebuilt when the Context instance differs from the last composition or
            // the slot is still empty, so the lambda never holds an old Context.
            if (contextChanged || firstAction == empty) {
                firstAction = new SwitchedAction(context, 0);
                composer.updateRememberedValue(firstAction);
            }
            AboutComposeKt.AboutItem(null, 0.0f, 0.0f, firstTitle, null, false, null, 0L, (Function0)firstAction, composer, 0, 0, 1015);
            String secondTitle = StringResources_androidKt.stringResource(2132019628, composer, 0);
            boolean contextChangedAgain = composer.changedInstance(context);
            Object secondAction = composer.rememberedValue();
            if (contextChangedAgain || secondAction == empty) {
                secondAction = new ContextOpenAction(context);
                composer.updateRememberedValue(secondAction);
            }
            AboutComposeKt.AboutItem(null, 0.0f, 0.0f, secondTitle, null, false, null, 0L, (Function0)secondAction, composer, 0, 0, 1015);
            String thirdTitle = StringResources_androidKt.stringResource(2132019903, composer, 0);
            // Unlike the first two, this slot is keyed on no input, so the SetTrueAction2 built on
            // first composition is kept even if viewModel is later a different state object.
            Object thirdAction = composer.rememberedValue();
            if (thirdAction == empty) {
                thirdAction = new SetTrueAction2(this.viewModel);
                composer.updateRememberedValue(thirdAction);
            }
            AboutComposeKt.AboutItem(null, 0.0f, 0.0f, thirdTitle, null, false, null, 0L, (Function0)thirdAction, composer, 0, 6, 1015);
            // Closes the node opened by startReusableNode; the three items emitted above are its
            // children.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
