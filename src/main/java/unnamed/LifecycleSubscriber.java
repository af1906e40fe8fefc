/*
 * Holds one disposable result for its owner: c creates it from factory with a shared empty scope,
 * f disposes and clears it, and b does nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.DisposableEffectResult;

public final class LifecycleSubscriber implements gtq {
   public final Function1<EffectScope, DisposableEffectResult> factory;
   public DisposableEffectResult subscription;

   public LifecycleSubscriber(Function1<? super EffectScope, ? extends DisposableEffectResult> factory) {
      this.factory = (Function1<EffectScope, DisposableEffectResult>)factory;
   }

   @Override
   public final void b() {
   }

   @Override
   public final void c() {
      this.subscription = this.factory.invoke(EmptyComposableHolder.instance);
   }

   @Override
   public final void f() {
      DisposableEffectResult subscription = this.subscription;
      if (subscription != null) {
         subscription.dispose();
      }

      // Cleared so a second f disposes nothing and a later c starts fresh.
      this.subscription = null;
   }
}
