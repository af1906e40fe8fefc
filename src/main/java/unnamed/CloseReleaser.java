package unnamed;

public final class CloseReleaser implements bbh {
   public final thw target;

   public CloseReleaser(thw target) {
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg) {
      // Ignores its argument; every call invokes target.r() again.
      this.target.r();
      return jvx.a;
   }
}
