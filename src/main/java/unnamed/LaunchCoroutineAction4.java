package unnamed;

public final class LaunchCoroutineAction4 implements ThunkCallback {
   public final f6p repository;
   public final CoroutineScope3 scope;

   public LaunchCoroutineAction4(CoroutineScope3 scope, f6p repository) {
      this.scope = scope;
      this.repository = repository;
   }

   @Override
   public final Object invoke() {
      CalendarScrollToLastContinuation continuation = new CalendarScrollToLastContinuation(this.repository, null);
      CoroutineLauncher4.launch(this.scope, null, null, continuation, 3);
      return Boolean.TRUE;
   }
}
