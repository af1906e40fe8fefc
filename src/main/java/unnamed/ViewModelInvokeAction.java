package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import com.lorleto.prirelia.common.ui.ask.DirectiveCardDateContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ViewModelInvokeAction implements Function2 {
    public final CoroutineScope scope;
    public final AskViewModel2 viewModel;

    public ViewModelInvokeAction(final CoroutineScope scope, final AskViewModel2 viewModel) {
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final TodoCardModel card = (TodoCardModel) o;
        final TodoRecord todo = (TodoRecord) o2;
        // Either argument throws NullPointerException if null, before anything is launched; the
        // card is not used after this check.
        card.getClass();
        todo.getClass();
        // EmptyCoroutineContext adds nothing, so the scope's own dispatcher and job apply.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DirectiveCardDateContinuation(this.viewModel, todo, null));
        return Unit.INSTANCE;
    }
}
