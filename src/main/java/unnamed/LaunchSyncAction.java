package unnamed;

public final class LaunchSyncAction implements ThunkCallback {
   public final CoroutineScope3 scope;
   public final SyncStore store;

   public LaunchSyncAction(CoroutineScope3 scope, SyncStore store) {
      this.scope = scope;
      this.store = store;
   }

   /**
    * Each call launches a new EmitTrueCoroutine for store and returns at once.
    */
   @Override
   public final Object invoke() {
      EmitTrueCoroutine coroutine = new EmitTrueCoroutine(this.store, null);
      CoroutineLauncher4.launch(this.scope, null, null, coroutine, 3);
      return UnitValue.UNIT;
   }
}
