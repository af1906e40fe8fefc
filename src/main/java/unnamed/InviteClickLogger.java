/*
 * Logs one analytics event with the entry point and the user's plan state, as a coroutine body
 * that never suspends. invoke makes a fresh instance through create, carrying over the context and
 * entry point, then runs invokeSuspend on it once with Unit.
 */
package unnamed;

import android.content.Context;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.MapsKt;

@DebugMetadata(
   c = "com.lorleto.prirelia.common.ui.invite.InviteActivityKt$InvitePage$1$2$4$3$3$1$3$1$1",
   f = "InviteActivity.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
public final class InviteClickLogger extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context context;
   public final String entryPoint;

   public InviteClickLogger(Context context, String entryPoint, Continuation<? super InviteClickLogger> continuation) {
      super(2, (Continuation) continuation);
      this.context = context;
      this.entryPoint = entryPoint;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each launch gets its own instance; the value argument is ignored, and only the captured
      // context and entry point are carried over.
      return (Continuation<Unit>) (Continuation) new InviteClickLogger(context, entryPoint, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((InviteClickLogger) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if resumed with a failure; with no suspension point, this guards the single step.
      ResultKt.throwOnFailure(result);
      AppContainer2.AppContainerHolder holder = AppContainer2.factory;
      Context context = this.context;
      UserProfile profile = holder.getInstance(context).getProfile();
      // A missing profile counts as free; only a non-null, subscribed profile yields premium.
      String state = profile != null && profile.isSubscribed() ? "premium" : "free";
      Analytics3.instance.logEvent(context, "invite_click_firend",
            MapsKt.mapOf(new Pair<>("entry_point", entryPoint), new Pair<>("state", state)));
      return Unit.INSTANCE;
   }
}
