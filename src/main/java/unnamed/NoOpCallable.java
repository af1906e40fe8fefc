package unnamed;

public final class NoOpCallable implements zah {

   /**
    * Does nothing and returns jvx.a, for callers that require an action.
    */
   @Override
   public final Object invoke() {
      return jvx.a;
   }
}
