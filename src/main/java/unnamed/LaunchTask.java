package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchTask implements Function0 {
   public final CoroutineScope scope;
   public final TaskCompletionCallback source;

   public LaunchTask(CoroutineScope scope, TaskCompletionCallback source) {
      this.scope = scope;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      SpeakerDismissLambda block = new SpeakerDismissLambda(this.source, null);
      CoroutineLauncher4.launch(this.scope, null, null, block, 3);
      return Unit.INSTANCE;
   }
}
