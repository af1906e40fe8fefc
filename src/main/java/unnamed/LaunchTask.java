package unnamed;

public final class LaunchTask implements ThunkCallback {
   public final CoroutineScope3 scope;
   public final TaskCompletionCallback source;

   public LaunchTask(CoroutineScope3 scope, TaskCompletionCallback source) {
      this.scope = scope;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      SpeakerDismissLambda block = new SpeakerDismissLambda(this.source, null);
      CoroutineLauncher4.launch(this.scope, null, null, block, 3);
      return UnitValue.UNIT;
   }
}
