/*
 * Composable lambda taking a FloatFrameMapper that shows a labeled arrow built from a string
 * resource and the stored time. The mapper is only checked for null.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TimedComposable implements Function3 {
   public final long time;

   public TimedComposable(long time) {
      this.time = time;
   }

   @Override
   public final Object invoke(Object mapperArg, Object composerArg, Object changedArg) {
      FloatFrameMapper mapper = (FloatFrameMapper)mapperArg;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // getClass acts as a null check, so a null mapper throws NullPointerException before
      // composing.
      mapper.getClass();
      // The body runs unless the masked flags equal 16. Otherwise skipToGroupEnd keeps the earlier
      // output.
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         String label = Field25519.stringResource(2132020167, composer);
         byte changedBits = 0;
         boolean flag = false;
         long time = this.time;
         // The label and the time captured at construction are the only varying inputs.
         NoteDrawerUi.labeledArrow(label, time, flag, composer, changedBits, 4);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
