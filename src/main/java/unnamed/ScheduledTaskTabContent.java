/*
 * Composable tab body that fills the space it is given with a Box and shows the scheduled task
 * list page inside it. It reads the current TaskPageState from the captured MutableState. It then
 * builds the page's callbacks: three function references to selectTab, retry and loadMore on the
 * view model, and three actions built from the context, one of which also uses the query. The back
 * callback goes to the page directly and also into a restartable inner renderer. Each callback is
 * kept in the composition so the page receives stable objects.
 */
package unnamed;

import android.content.Context;


import com.lorleto.prirelia.common.ui.ask.ScheduledTaskListViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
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
import androidx.compose.foundation.layout.BoxKt;

public final class ScheduledTaskTabContent implements Function2 {
    public final Function0 onBack;
    public final ScheduledTaskListViewModel tab;
    public final Context context;
    /**
     * Holds the page state; reading it during composition ties this content's recomposition to its
     * changes.
     */
    public final MutableState tabState;
    public final String query;

    public ScheduledTaskTabContent(
            Function0 onBack,
            ScheduledTaskListViewModel tab,
            Context context,
            MutableState tabState,
            String query) {
        this.onBack = onBack;
        this.tab = tab;
        this.context = context;
        this.tabState = tabState;
        this.query = query;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int n = (Integer) object2;
        // With no parameter changes and skipping allowed, the whole tab body is skipped.
        if (composer.shouldExecute((n & 3) != 2, n & 1)) {
            // A fraction of 1.0 makes the Box take the full width and height its parent offers.
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int n2 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionContext compositionLocalMap = composer.buildContext();
            modifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Emitting the Box's layout node needs an applier; without one, composition fails
            // here.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition the node is created; on later passes it is reused in place.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.SetCompositionLocalMap, compositionLocalMap);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), (Object)n2);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier);
            // Reading the state value here subscribes this scope, so a new TaskPageState
            // recomposes the page.
            TaskPageState taskPageState = (TaskPageState)this.tabState.getValue();
            ScheduledTaskListViewModel viewModel = this.tab;
            // Each callback is remembered and only rebuilt when its captured value changes.
            boolean changed = composer.changed(viewModel);
            Object object3 = composer.rememberedValue();
            // The Empty sentinel marks a slot with nothing remembered yet, as on the first
            // composition.
            Object object4 = Composer.Companion.getEmpty();
            if (changed || object3 == object4) {
                // Builds a function reference naming selectTab on the current view model, with its
                // JVM signature, and stores it so later passes reuse it.
                SendFunctionRef sendFunctionRef = new SendFunctionRef(1, viewModel, ScheduledTaskListViewModel.class, "selectTab", "selectTab(Lcom/lorleto/prirelia/common/ui/ask/ScheduledTaskTab;)V", 0);
                composer.updateRememberedValue(sendFunctionRef);
                object3 = sendFunctionRef;
            }
            Function1 singleParamCallback = (Function1)((FunctionAdapter)object3);
            boolean changed2 = composer.changed(viewModel);
            Object object5 = composer.rememberedValue();
            if (changed2 || object5 == object4) {
                // Each rememberedValue call takes the next slot, so these remember blocks must run
                // in the same sequence on every composition, or callbacks would be read from the
                // wrong slots.
                KeyFunctionRefTrue keyFunctionRefTrue = new KeyFunctionRefTrue(1, viewModel, ScheduledTaskListViewModel.class, "retry", "retry(Lcom/lorleto/prirelia/common/ui/ask/ScheduledTaskTab;)V", 0);
                composer.updateRememberedValue(keyFunctionRefTrue);
                object5 = keyFunctionRefTrue;
            }
            Function1 singleParamCallback2 = (Function1)((FunctionAdapter)object5);
            boolean changed3 = composer.changed(viewModel);
            Object object6 = composer.rememberedValue();
            if (changed3 || object6 == object4) {
                // The loadMore reference follows the same pattern and also depends only on the
                // view model.
                KeyFunctionRefFalse keyFunctionRefFalse = new KeyFunctionRefFalse(1, viewModel, ScheduledTaskListViewModel.class, "loadMore", "loadMore(Lcom/lorleto/prirelia/common/ui/ask/ScheduledTaskTab;)V", 0);
                composer.updateRememberedValue(keyFunctionRefFalse);
                object6 = keyFunctionRefFalse;
            }
            Function1 singleParamCallback3 = (Function1)((FunctionAdapter)object6);
            Object object7 = this.context;
            // This callback depends on both the context and the query, so a change in either one
            // rebuilds it.
            boolean changed4 = composer.changed(object7) | composer.changed(this.query);
            Object object8 = composer.rememberedValue();
            if (changed4 || object8 == object4) {
                Object object9 = this.query;
                object8 = new ContextQueryCallback((Context)object7, (String)object9);
                composer.updateRememberedValue(object8);
            }
            Function1 singleParamCallback4 = (Function1)object8;
            // The next two actions depend only on the context.
            boolean changed5 = composer.changed(object7);
            Object object10 = composer.rememberedValue();
            if (changed5 || object10 == object4) {
                Object object11 = new ContextEmptyAction((Context)object7, 0);
                composer.updateRememberedValue(object11);
                object10 = object11;
            }
            Function0 thunkCallback = (Function0)object10;
            boolean changed6 = composer.changed(object7);
            Object object12 = composer.rememberedValue();
            if (changed6 || object12 == object4) {
                Object object13 = new AskLauncher((Context)object7);
                composer.updateRememberedValue(object13);
                object12 = object13;
            }
            Function1 singleParamCallback5 = (Function1)object12;
            Object object14 = this.onBack;
            // TaskListPage receives the state, the back handler, the six other callbacks and a
            // restartable TabContentRenderer that is also built around onBack.
            ScheduledTaskListKt.TaskListPage(taskPageState, (Function0)object14, singleParamCallback, singleParamCallback2, singleParamCallback3, singleParamCallback4, thunkCallback, singleParamCallback5, RememberUtilsKt.rememberRestartable(1172579821, true, new TabContentRenderer((Function0)object14), composer), composer, 100663296, 0);
            // Closes the Box node opened by startReusableNode, after the task page has been
            // emitted as its child.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
