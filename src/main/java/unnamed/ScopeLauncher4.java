package unnamed;

public final class ScopeLauncher4 implements ThunkCallback {
   public final CoroutineScope3 scope;
   public final TopicSelectionState block;

   public ScopeLauncher4(CoroutineScope3 scope, TopicSelectionState block) {
      this.scope = scope;
      this.block = block;
   }

   @Override
   public final Object invoke() {
      ClearSelectionEffect effect = new ClearSelectionEffect(this.block, null);
      CoroutineLauncher4.launch(this.scope, null, null, effect, 3);
      return UnitValue.INSTANCE;
   }
}
