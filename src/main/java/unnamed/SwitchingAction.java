package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;

import java.lang.ref.WeakReference;

public final class SwitchingAction implements ThunkCallback {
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
               return UnitValue.INSTANCE;
            }
         case 1:
            {
               ((ThunkCallback) payload).invoke();
               return UnitValue.INSTANCE;
            }
         default:
            {
               ShareUtilsKt.openLink((Context) payload, BinaryFieldMath.getPlatformSuffixed().link);
               return UnitValue.INSTANCE;
            }
      }
   }
}
