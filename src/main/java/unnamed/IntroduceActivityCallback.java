/*
 * Receives an AppleAuthorization result and starts MicrosoftLoginCoroutine with it, returning Unit
 * without waiting for the login.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.login.IntroduceActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class IntroduceActivityCallback implements Function1 {
   public final IntroduceActivity activity;

   public IntroduceActivityCallback(IntroduceActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object object) {
      AppleAuthorization authorization = (AppleAuthorization)object;
      int stability = IntroduceActivity.STABILITY;
      // getClass throws on a null authorization before any coroutine is launched.
      authorization.getClass();
      IntroduceActivity activity = this.activity;
      MicrosoftLoginCoroutine loginTask = new MicrosoftLoginCoroutine(activity, authorization, null);
      // The activity itself is the CoroutineScope, so the task is tied to the activity's coroutine
      // lifetime.
      BuildersKt.launch(activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loginTask);
      return Unit.INSTANCE;
   }
}
