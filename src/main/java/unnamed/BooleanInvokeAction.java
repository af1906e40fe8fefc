package unnamed;

/**
 * Each call passes the captured enabled flag to action, boxed as a Boolean.
 */
public final class BooleanInvokeAction implements ThunkCallback {
   public final SingleParamCallback action;
   public final boolean enabled;

   public BooleanInvokeAction(SingleParamCallback action, boolean enabled) {
      this.action = action;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke() {
      Boolean value = this.enabled;
      this.action.invoke(value);
      return UnitValue.UNIT;
   }
}
