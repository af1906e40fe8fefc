/*
 * Zero-argument action whose behavior depends on kind, with payload cast to the type that kind
 * needs. 0 forwards a back request to an audio-note activity, and 1 runs a nested Function0. Any
 * other value opens the platform-specific link, using payload as the Context. Every branch returns
 * Unit.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;

import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchingAction implements Function0 {
   public final int kind;
   public final Object payload;

   public SwitchingAction(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Object payload = this.payload;
      switch (kind) {
         case 0:
            {
               AddAudioNoteActivity activity = (AddAudioNoteActivity) payload;
               WeakReference<AddAudioNoteActivity> current = AddAudioNoteActivity.currentInstance;
               activity.onBackRequested();
               return Unit.INSTANCE;
            }
         case 1:
            {
               ((Function0) payload).invoke();
               return Unit.INSTANCE;
            }
         default:
            {
               ShareUtilsKt.openLink((Context) payload, BinaryFieldMath.getPlatformSuffixed().link);
               return Unit.INSTANCE;
            }
      }
   }
}
