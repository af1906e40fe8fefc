/*
 * Suspend lambda that reads a file's contents, in the Kotlin coroutine shape. create makes a fresh
 * copy bound to a new continuation, invoke runs that copy, and invokeSuspend does the work. The
 * body never suspends, so the result is whatever FileContents.read returns for the captured file.
 */
package unnamed;

import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardOfflineAskAiPcmCache$loadOrCreate$4", f = "CardOfflineAskAiPcmCache.kt", l = {}, m = "invokeSuspend", v = 1)
public final class LoadOrCreatePcmCacheCoroutine extends SuspendingLambda implements Function2 {
   public final File file;

   public LoadOrCreatePcmCacheCoroutine(File file, Continuation<? super LoadOrCreatePcmCacheCoroutine> completion) {
      super(2, (Continuation) completion);
      this.file = file;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new LoadOrCreatePcmCacheCoroutine(this.file, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((LoadOrCreatePcmCacheCoroutine) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result handed in is rethrown here, before the file is touched.
      ResultKt.throwOnFailure(result);
      return FileContents.read(this.file);
   }
}
