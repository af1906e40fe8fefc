/*
 * Runs and drains the view's queued tasks inside a trace section named for the out-of-frame
 * executor.
 */
package unnamed;

import android.os.Trace;

import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OutOfFrameTaskRunner implements Runnable {
   public final AndroidComposeView view;

   public OutOfFrameTaskRunner(AndroidComposeView view) {
      super();
      this.view = view;
   }

   @Override
   public final void run() {
      CallDeque<Function0<Unit>> tasks = this.view.i;
      Class<?> composeViewClass = AndroidComposeView.p5;
      Trace.beginSection("AndroidOwner:outOfFrameExecutor");

      try {
         // Tasks are taken from the end of the deque until it is empty, so tasks added while
         // draining also run; endSection in finally keeps the trace balanced if a task throws.
         while(!tasks.isEmpty()) {
            tasks.removeLast().invoke();
         }

         Unit unit = Unit.INSTANCE;
      } finally {
         Trace.endSection();
      }

   }
}
