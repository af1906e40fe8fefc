/*
 * Zero-argument callback that starts a coroutine in the captured scope, running
 * CalendarScrollToLastContinuation on the pager state. It returns true without waiting for that
 * coroutine.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.foundation.pager.PagerState;

public final class LaunchCoroutineAction4 implements Function0 {
   public final PagerState repository;
   public final CoroutineScope scope;

   public LaunchCoroutineAction4(CoroutineScope scope, PagerState repository) {
      this.scope = scope;
      this.repository = repository;
   }

   @Override
   public final Object invoke() {
      CalendarScrollToLastContinuation continuation = new CalendarScrollToLastContinuation(this.repository, null);
      // launch returns at once and the body is scheduled with the default start mode. The Job is
      // not kept, so only the scope can cancel the scroll.
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, continuation);
      return Boolean.TRUE;
   }
}
