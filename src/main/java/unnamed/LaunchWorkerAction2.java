package unnamed;

public final class LaunchWorkerAction2 implements ThunkCallback {
   public final CoroutineScope3 scope;
   public final PositionSourceState repository;

   public LaunchWorkerAction2(CoroutineScope3 scope, PositionSourceState repository) {
      this.scope = scope;
      this.repository = repository;
   }

   /**
    * Each call launches a new HotWordsLibraryCoroutine2 in scope and returns Unit without waiting
    * for it.
    */
   @Override
   public final Object invoke() {
      HotWordsLibraryCoroutine2 coroutine = new HotWordsLibraryCoroutine2(this.repository, null);
      CoroutineLauncher4.launch(this.scope, null, null, coroutine, 3);
      return UnitValue.UNIT;
   }
}
