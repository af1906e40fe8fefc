package unnamed;

import java.io.File;

@CoroutineDebugMetadata(c = "com.lorleto.prirelia.common.card.CardOfflineAskAiPcmCache$loadOrCreate$4", f = "CardOfflineAskAiPcmCache.kt", l = {}, m = "invokeSuspend", v = 1)
public final class LoadOrCreatePcmCacheCoroutine extends SuspendingLambda implements TwoParamCallback {
   public final File file;

   public LoadOrCreatePcmCacheCoroutine(File file, Continuation4<? super LoadOrCreatePcmCacheCoroutine> completion) {
      super(2, (Continuation4) completion);
      this.file = file;
   }

   @Override
   public final Continuation4<UnitValue> create(Object value, Continuation4<?> completion) {
      return (Continuation4<UnitValue>) (Continuation4) new LoadOrCreatePcmCacheCoroutine(this.file, (Continuation4) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((LoadOrCreatePcmCacheCoroutine) (Object) this.create((CoroutineScope3) p1, (Continuation4) p2)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultChecks.throwOnFailure(result);
      return FileContents.read(this.file);
   }
}
