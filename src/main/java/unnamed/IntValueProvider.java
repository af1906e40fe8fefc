package unnamed;

public final class IntValueProvider implements ThunkCallback {
   public final ScrollableLayoutModifier layout;

   public IntValueProvider(ScrollableLayoutModifier layout) {
      this.layout = layout;
   }

   @Override
   public final Object invoke() {
      return (float)this.layout.scrollState.valueHolder.getIntValue();
   }
}
