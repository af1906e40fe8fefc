package unnamed;

@DebugMetadata(
   c = "com.lorleto.prirelia.common.push.PushManager",
   f = "PushManager.kt",
   l = {680},
   m = "unregisterBeforeLogout",
   v = 1
)
public final class UnregisterBeforeLogoutContinuation extends Continuation2 {
   public Object result;
   public int label;
   public final PushManager owner;

   public UnregisterBeforeLogoutContinuation(PushManager owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.unregisterBeforeLogout(this);
   }
}
