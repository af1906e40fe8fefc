/*
 * No-argument action that starts a RetrievalSnippetEffect for the view model in the given scope
 * and returns at once without waiting for it.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskActions.RetrievalSnippetEffect;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScopeLauncher implements Function0 {
    public final CoroutineScope scope;
    public final ChatViewModel viewModel;

    public ScopeLauncher(CoroutineScope scope, ChatViewModel viewModel) {
      this.scope = scope;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      RetrievalSnippetEffect effect = new RetrievalSnippetEffect(this.viewModel, null);
      // The empty context and default start run the coroutine in the scope's own context and
      // schedule it right away. Its Job is not kept, so it can be cancelled only through the
      // scope.
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, effect);
      return Unit.INSTANCE;
   }
}
