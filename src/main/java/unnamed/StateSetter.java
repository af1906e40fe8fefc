package unnamed;

public final class StateSetter implements SingleParamCallback {
   public final MutableState state;

   public StateSetter(MutableState state) {
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      this.state.setValue((DragEvent2)value);
      return UnitValue.UNIT;
   }
}
