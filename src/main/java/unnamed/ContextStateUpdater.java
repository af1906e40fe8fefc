/*
 * Two-argument callback that takes a language string and a boolean and launches
 * SaveLanguageCoroutine in the captured scope. The coroutine also gets the context, launch value,
 * store, flag state and result runner fixed at construction. It returns Unit at once without
 * waiting, so the launch itself gives the caller no result.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class ContextStateUpdater implements Function2 {
   public final CoroutineScope scope;
   public final Context context;
   public final String launchValue;
   public final TransLanguageRequest store;
   public final MutableState flagState;
   public final RequestRunner resultState;

   public ContextStateUpdater(CoroutineScope scope, Context context, String launchValue, TransLanguageRequest store, MutableState flagState, RequestRunner resultState) {
      this.scope = scope;
      this.context = context;
      this.launchValue = launchValue;
      this.store = store;
      this.flagState = flagState;
      this.resultState = resultState;
   }

   @Override
   public final Object invoke(Object value, Object flag) {
      String language = (String)value;
      // Unboxing throws NullPointerException when flag is null.
      boolean enabled = (Boolean)flag;
      // getClass() throws NullPointerException for a null language, so a null language fails here
      // before any coroutine is launched.
      language.getClass();
      SaveLanguageCoroutine coroutine = new SaveLanguageCoroutine(this.context, this.launchValue, language, this.store, enabled, this.flagState, this.resultState, (Continuation)null);
      // The default context and start arguments are passed explicitly.
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
      return Unit.INSTANCE;
   }
}
