package unnamed;

/**
 * Runs onClick only while visibleState is true.
 */
public final class ToggleOnceAction implements ThunkCallback {
   public final ThunkCallback onClick;
   public final MutableState visibleState;


   public ToggleOnceAction(ThunkCallback onClick, MutableState visibleState) {
      this.onClick = onClick;
      this.visibleState = visibleState;
   }

   @Override
   public final Object invoke() {
      // The flag is cleared before onClick runs. A repeat or re-entrant invoke therefore does
      // nothing until something sets the flag again.
      MutableState state = this.visibleState;
      if(((Boolean)state.getValue()).booleanValue()) {
         state.setValue(Boolean.valueOf(false));
         this.onClick.invoke();
      }

      return UnitValue.UNIT;
   }
}
