/*
 * Zero-argument action that launches ShareAcceptUploader in the captured scope with the captured
 * store, attachment request and mode. It returns Unit at once while the upload runs as a
 * coroutine, and cancelling the scope cancels the upload.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchedEffectAction implements Function0 {
   public final CoroutineScope scope;
   public final PhotoNotePicker store;
   public final AttachmentState request;
   public final int mode;

   public LaunchedEffectAction(CoroutineScope scope, PhotoNotePicker store, AttachmentState request, int mode) {
      this.scope = scope;
      this.store = store;
      this.request = request;
      this.mode = mode;
   }

   @Override
   public final Object invoke() {
      ShareAcceptScreen.ShareAcceptUploader uploader = new ShareAcceptScreen.ShareAcceptUploader(this.store, this.request, this.mode, null);
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, uploader);
      return Unit.INSTANCE;
   }
}
