/*
 * Deferred query that, when invoked, returns holder.isBindingActive for the stored binding; the
 * check happens at call time, not when this object is built.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DelegatingCall implements Function0 {
   public final RingDeviceManagerHolder holder;
   public final DeviceBinding binding;

   public DelegatingCall(RingDeviceManagerHolder holder, DeviceBinding binding) {
      this.holder = holder;
      this.binding = binding;
   }

   @Override
   public final Object invoke() {
      return this.holder.isBindingActive(this.binding);
   }
}
