/*
 * Composable content that emits one layout node by hand, which centers its children and holds a
 * "Daily Summary" settings row and a dropdown. The dropdown's open flag is a remembered
 * MutableState that starts false. The row's click action (SetTrueAction11), the dropdown's dismiss
 * action (ResetFlagAction10) and its body (DailyStyleContent) are all built over that same state.
 * The node is started, then created or reused, then given its measure policy, locals, key hash and
 * modifier, and finally ended.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class DailySummarySettingsContent implements Function2 {
    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // The body runs unless the changed mask says nothing changed and the composer allows
        // skipping. For example, flags 2 give (2 & 3) == 2, so the group may be skipped, while
        // flags 1 force the body to run.
        if (composer.shouldExecute((num.intValue() & 3) != 2, 1 & num.intValue())) {
            // Center alignment with propagateMinConstraints set to false, so each child is
            // measured with its own constraints and placed in the middle.
            MeasurePolicy measurePolicy = BoxMeasurePolicies.create(Alignment.Companion.getCenter(), false);
            int compoundKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap currentCompositionContext = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.composed(composer, Modifier.Companion);
            ComposeUiNode.DEFAULT.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // A node can only be emitted when there is an applier; without one the invalid-applier
            // error is raised instead.
            if (composer.getApplier() != null) {
                composer.startNode();
                // On first composition a new node is built from the constructor; on recomposition
                // the node already in the tree is reused.
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionContext);
                Integer valueOf = compoundKeyHash;
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), valueOf);
                NodeUpdater.init(composer, ComposeUiNode.Companion.initSetter);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier);
                // Remembered slots are read in a fixed order: the state, then the click action,
                // then the dismiss action. Making one of these reads conditional or reordering
                // them would pair slots with the wrong values on recomposition.
                Object rememberedValue = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (rememberedValue == empty) {
                    // The open flag starts false, so the dropdown is closed on first show. With
                    // structural equality, writing a value equal to the current one does not count
                    // as a change.
                    rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(rememberedValue);
                }
                MutableState mutableState = (MutableState) rememberedValue;
                ImagePainter painter = PainterResources_androidKt.painterResource(2131231171, composer, 0);
                int themeValue = ThemeDefaults.value;
                Object rememberedValue1 = composer.rememberedValue();
                if (rememberedValue1 == empty) {
                    // The click action is created once and remembered, so every recomposition
                    // passes the same instance to AboutItem.
                    rememberedValue1 = new SetTrueAction11(mutableState);
                    composer.updateRememberedValue(rememberedValue1);
                }
                AboutComposeKt.AboutItem(painter, 0.0f, 0.8f, "Review Style", "Daily Summary", false, null, 0L, (Function0) rememberedValue1, composer, 392, 6, 994);
                // Reading the state here subscribes this scope, so a change to the flag recomposes
                // this content and updates the dropdown's expanded argument.
                boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                Object rememberedValue2 = composer.rememberedValue();
                MutableState mutableState2 = mutableState;
                if (rememberedValue2 == empty) {
                    rememberedValue2 = new ResetFlagAction10(mutableState2);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 onDismiss = (Function0) rememberedValue2;
                // The dropdown body is a restartable composable lambda with a fixed key, so it can
                // recompose on its own; it holds the same state as the row and the dismiss action.
                ComposableLambdaImpl rememberRestartable = RememberUtilsKt.rememberRestartable(1651148486, true, new DailyStyleContent(mutableState2), composer);
                AccountDetailsDialogKt.ExpandableDropdown(booleanValue, Alignment.Companion.getCenterStart(), onDismiss, rememberRestartable, composer, 3504, 0);
                // Closes the node opened by startNode above; the two calls must stay paired.
                composer.endNode();
            } else {
                ComposerErrors.throwInvalidApplier();
                throw null;
            }
        } else {
            // Nothing changed, so the output this group produced last time is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
