/*
 * Binder stub created with the IFlagUpdateListener interface descriptor; it holds the callback
 * given to it.
 */
package unnamed;

public final class FlagUpdateListenerStub extends BinderStub {
   public final UpdateCallback callback;

   public FlagUpdateListenerStub(FlagUpdateHost host, UpdateCallback callback) {
      super("com.google.android.gms.phenotype.internal.IFlagUpdateListener");
      this.callback = callback;
   }
}
