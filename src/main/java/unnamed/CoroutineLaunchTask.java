/*
 * Callback that, each time it is invoked, starts a coroutine in the captured scope. The coroutine
 * runs a SpeakerContactSaver built from the captured state, repository, context and dependency.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class CoroutineLaunchTask implements Function0 {

   public final CoroutineScope scope;
   public final ContactEditorState repository;
   public final AudioSectionController dependency;
   public final MutableState state;
   public final Context context;

   public CoroutineLaunchTask(CoroutineScope scope, MutableState state, ContactEditorState repository, Context context, AudioSectionController dependency) {
      this.scope = scope;
      this.state = state;
      this.repository = repository;
      this.context = context;
      this.dependency = dependency;
   }

   @Override
   public final Object invoke() {
      SpeakerContactSaver saver = new SpeakerContactSaver(this.state, this.repository, this.context, this.dependency, null);
      // launch returns at once with default start, so invoke finishes before the save runs; a
      // fresh saver per call means repeated calls start separate coroutines.
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, saver);
      return Unit.INSTANCE;
   }
}
