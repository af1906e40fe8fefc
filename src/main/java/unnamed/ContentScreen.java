/*
 * Compose content lambda that lays out a column holding two ClickableTextRow entries with a search
 * divider between them. Each row's click action is kept in the composition and is rebuilt only
 * when nothing is remembered yet or a captured object changes instance. For the first row that
 * object is the Context; for the second it is the Context, CoroutineScope or ContentListener. When
 * shouldExecute says no, the whole group is skipped.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;


public final class ContentScreen implements Function2 {
    public final Context context;
    public final CoroutineScope controller;
    public final ContentListener listener;

    public ContentScreen(Context context, CoroutineScope controller, ContentListener listener) {
        this.context = context;
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int i2 = ((Integer) o2).intValue();

        // The first argument is false only when the low two bits of the flags equal 2. In that
        // case shouldExecute may let this group be skipped.
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            // Column measure policy with the default vertical arrangement and start alignment.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.DEFAULT_VERTICAL, Alignment.Companion.getStart(), composer, 0);
            // The long composite key hash is folded to an int for the layout node.
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier modifier3 = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            // A null applier is handed to ComposerUtils.failInvalidApplier before any node is
            // started.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // While inserting, a new layout node is built from the ComposeUiNode constructor; on
            // recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            // The node gets its measure policy, composition locals, key hash, deactivated-node
            // check and modifier, in that order.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext);
            Integer valueOf = Integer.valueOf(compositeKeyHash);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), valueOf);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier3);
            String firstTitle = Field25519.stringResource(2132017459, composer);
            long firstColor = ColorResources.colorOf(2131099920, composer);
            // The change check comes before rememberedValue. A new ContextAction is created and
            // stored only if the context changed or the slot is still empty.
            boolean contextChanged = composer.changedInstance(this.context);
            Object firstAction = composer.rememberedValue();
            if (contextChanged || firstAction == Composer.Companion.getEmpty()) {
                firstAction = new ContextAction(this.context, 0);
                composer.updateRememberedValue(firstAction);
            }
            AccountDetailsDialogKt.ClickableTextRow(firstTitle, false, true, firstColor, (Function0) firstAction, ContentIcons.primary, composer, 196992, 2);
            SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
            String secondTitle = Field25519.stringResource(2132019170, composer);
            long secondColor = ColorResources.colorOf(2131099816, composer);
            boolean contextChanged2 = composer.changedInstance(this.context);
            // The checks are combined with non-short-circuit |, so all three changedInstance calls
            // run on every pass.
            boolean controllerChanged = contextChanged2 | composer.changedInstance(this.controller);
            boolean anyChanged = controllerChanged | composer.changedInstance(this.listener);
            Object secondAction = composer.rememberedValue();
            if (anyChanged || secondAction == Composer.Companion.getEmpty()) {
                // ConfirmDialogAction3 captures all three objects, so a change in any of them
                // rebuilds it.
                secondAction = new ConfirmDialogAction3(this.context, this.controller, this.listener);
                composer.updateRememberedValue(secondAction);
            }
            AccountDetailsDialogKt.ClickableTextRow(secondTitle, false, false, secondColor, (Function0) secondAction, ContentIcons.secondary, composer, 196608, 6);
            // Closes the node opened by startReusableNode.
            composer.endNode();
        } else {
            // Skipping leaves the column composed earlier in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
