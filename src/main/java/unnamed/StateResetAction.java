package unnamed;

public final class StateResetAction implements ThunkCallback {
   public final f4m items;
   public final f4m selectedIndex;

   public StateResetAction(f4m items, f4m selectedIndex) {
      this.items = items;
      this.selectedIndex = selectedIndex;
   }

   @Override
   public final Object invoke() {
      jkf emptyList = jkf.a;
      this.items.setValue(emptyList);
      Integer noSelection = -1;
      this.selectedIndex.setValue(noSelection);
      return UnitValue.UNIT;
   }
}
