/*
 * No-argument callback that writes the captured value into valueState and sets flagState to false.
 * It then launches VoicePolishLevelReader for that value in the captured scope. Both state writes
 * happen before the launch, and the callback returns Unit without waiting for the coroutine.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class ResetStateAction6 implements Function0 {
   public final String value;
   public final MutableState valueState;
   public final MutableState flagState;
   public final CoroutineScope scope;
   public final Context context;

   public ResetStateAction6(CoroutineScope scope, MutableState valueState, MutableState flagState, Context context, String value) {
      this.value = value;
      this.valueState = valueState;
      this.flagState = flagState;
      this.scope = scope;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      MutableState state = this.valueState;
      String currentValue = this.value;
      state.setValue(currentValue);
      this.flagState.setValue(Boolean.FALSE);
      // The reader gets the same value just written to valueState, so the state and the coroutine
      // work on one value.
      VoicePolishLevelReader reader = new VoicePolishLevelReader(this.context, currentValue, (Continuation)null);
      // The default context and start arguments are passed explicitly.
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, reader);
      return Unit.INSTANCE;
   }
}
