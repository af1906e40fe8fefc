/*
 * Wraps one FavTargetMenuItem call as a Compose restart lambda. The two-argument invoke unboxes
 * the composer and the change mask. The typed invoke then replays the call with the stored state,
 * time, click callback and shape.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BannerContent3 implements Function2 {
   public final Function0 onClick;
   public final Session shape;
   public final DeviceInfo state;
   public final int flags;
   public final int changedFlags;
   public final long timeMillis;

   public BannerContent3(DeviceInfo state, long timeMillis, Function0 onClick, Session shape, int flags, int changedFlags) {
      this.state = state;
      this.timeMillis = timeMillis;
      this.onClick = onClick;
      this.shape = shape;
      this.flags = flags;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Integer)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      BannerContent3 self = this;
      // ORs 1 into the saved flags before passing them through updateChangedFlags; the second
      // saved mask is passed on unchanged.
      FavMenuItemsKt.FavTargetMenuItem(this.state, this.timeMillis, this.onClick, this.shape, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), self.changedFlags);
   }
}
