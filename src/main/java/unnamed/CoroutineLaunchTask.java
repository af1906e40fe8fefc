package unnamed;

import android.content.Context;

public final class CoroutineLaunchTask implements zah {

   public final pgd scope;
   public final ContactEditorState repository;
   public final AudioSectionController dependency;
   public final f4m state;
   public final Context context;

   public CoroutineLaunchTask(pgd scope, f4m state, ContactEditorState repository, Context context, AudioSectionController dependency) {
      this.scope = scope;
      this.state = state;
      this.repository = repository;
      this.context = context;
      this.dependency = dependency;
   }

   @Override
   public final Object invoke() {
      SpeakerContactSaver saver = new SpeakerContactSaver(this.state, this.repository, this.context, this.dependency, null);
      ow3.c(this.scope, null, null, saver, 3);
      return jvx.a;
   }
}
