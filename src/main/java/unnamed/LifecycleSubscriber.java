package unnamed;

public final class LifecycleSubscriber implements gtq {
   public final SingleParamCallback<EffectScope, DisposableResult> factory;
   public DisposableResult subscription;

   public LifecycleSubscriber(SingleParamCallback<? super EffectScope, ? extends DisposableResult> factory) {
      this.factory = (SingleParamCallback<EffectScope, DisposableResult>)factory;
   }

   @Override
   public final void b() {
   }

   /**
    * Stores the new subscription so that f can dispose it. f clears the field, so a second f does
    * nothing.
    */
   @Override
   public final void c() {
      this.subscription = this.factory.invoke(EmptyComposableHolder.instance);
   }

   @Override
   public final void f() {
      DisposableResult subscription = this.subscription;
      if (subscription != null) {
         subscription.dispose();
      }

      this.subscription = null;
   }
}
