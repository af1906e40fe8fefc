package unnamed;

public final class DelegatingFunction implements bbh {
   public final int kind;
   public final Object target;

   public DelegatingFunction(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public Object invoke(Object argument) {
      int kind = this.kind;
      Object target = this.target;
      // Kind 0 sets the state to true; any other kind returns a handle on the reporter.
      switch (kind) {
         case 0:
            f4m state = (f4m)target;
            smo offset = (smo)argument;
            state.setValue(true);
            return jvx.a;
         default:
            CompletionReporter reporter = (CompletionReporter)target;
            ((CompositionScope)argument).getClass();
            return new ReporterEffect.Handle(reporter);
      }
   }
}
