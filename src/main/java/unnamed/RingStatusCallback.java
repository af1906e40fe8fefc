/*
 * Opens the ring file manager screen when the connect screen calls this no-argument Kotlin
 * function, using the held connect activity as the launching context.
 */
package unnamed;

import android.content.Intent;
import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity;
import com.lorleto.prirelia.common.ui.main.ring.RingFileManagerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The connect screen's file button: opens the ring's files. */
public final class RingStatusCallback implements Function0 {
   public final RingConnectActivity activity;

   public RingStatusCallback(RingConnectActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // The file manager is started on top of the connect screen, which stays open beneath it.
      activity.startActivity(new Intent(activity, RingFileManagerActivity.class));
      return Unit.INSTANCE;
   }
}
