package unnamed;

import android.content.Context;


import com.lorleto.prirelia.common.ui.todo.TodoViewModel;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class TodoScreenComposable implements Function3 {
    public final q9v placement;
    public final TodoItem item;
    public final Function1 onAction;
    public final Context context;
    public final CoroutineScope scope;
    public final TodoViewModel viewModel;

    public TodoScreenComposable(q9v placement, TodoItem item, Function1 onAction, Context context, CoroutineScope scope, TodoViewModel viewModel) {
        this.placement = placement;
        this.item = item;
        this.onAction = onAction;
        this.context = context;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        itemScope.getClass();
        // When bits 1–2 are both 0 the scope's change state is unknown, so the composer is asked;
        // this ORs in 4 if it changed and 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(itemScope) ? 4 : 2;
        }
        // The body runs unless the masked flags equal 18, an unchanged scope plus bit 16 with no
        // forced recomposition; e.g. 4 runs and 18 skips.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            // The placement value is passed into the lazy item scope modifier along with the mask
            // 5.
            Modifier modifier = LazyItemScope.b(itemScope, Modifier.Companion, this.placement, 5);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The composite key hash is narrowed to an int so it can be stored on the node below.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Nodes can only be emitted when an applier is present; otherwise invalidApplier
            // throws, and the throw null is never reached.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and the setters below change only what differs.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer integer = hashCode;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), integer);
            // This runs after the hash is set and before the modifier is applied.
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            TodoItem item = this.item;
            Function1 onAction = this.onAction;
            Context context = this.context;
            CoroutineScope scope = this.scope;
            TodoViewModel viewModel = this.viewModel;
            // The fixed key lets the composer keep the same content lambda across recompositions;
            // it is updated in place with the current item and callbacks.
            TodoComposablesKt.itemContainer(viewModel, scope, context, item, ComposableLambdaKt.rememberComposableLambda(572775433, true, new TodoItemContent(item, onAction, context, scope, viewModel), composer, 0), composer);
            // This closes the node opened by startReusableNode; the two calls must stay balanced
            // or the composition's group structure breaks.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
