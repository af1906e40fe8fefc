package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchCoroutineAction4 implements Function0 {
   public final f6p repository;
   public final CoroutineScope scope;

   public LaunchCoroutineAction4(CoroutineScope scope, f6p repository) {
      this.scope = scope;
      this.repository = repository;
   }

   @Override
   public final Object invoke() {
      CalendarScrollToLastContinuation continuation = new CalendarScrollToLastContinuation(this.repository, null);
      CoroutineLauncher4.launch(this.scope, null, null, continuation, 3);
      return Boolean.TRUE;
   }
}
