package unnamed;

/**
 * Always passes SignInProvider.Microsoft to callback, whatever the state.
 */
public final class MicrosoftSignInAction implements ThunkCallback {
   public final SingleParamCallback callback;

   public MicrosoftSignInAction(SingleParamCallback callback) {
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      this.callback.invoke(SignInProvider.Microsoft);
      return UnitValue.UNIT;
   }
}
