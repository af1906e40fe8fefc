/*
 * Zero-argument action whose behaviour depends on the action code. Code 0 makes the target
 * editor's script runner evaluate its bold command. Any other code starts the settings profile
 * activity from the target.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.settings.SettingsProfileActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiAction implements Function0 {
   public final Object target;
   public final int action;

   public MultiAction(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.action) {
         // The target must be a NoteEditor for code 0 and a Context for any other code, or the
         // cast fails.
         case 0:
            ((NoteEditor)this.target).scriptRunner.evaluate("window.editorApi.bold()");
            return Unit.INSTANCE;
         default:
            ActivityLauncher.start((Context)this.target, SettingsProfileActivity.class);
            return Unit.INSTANCE;
      }
   }
}
