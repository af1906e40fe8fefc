/*
 * Passes its fixed target to each EventSource.Receiver it is invoked with; any other receiver type
 * fails the cast.
 */
package unnamed;

public final class TargetBinder implements EventHub.Callback2 {
   public final TargetData target;

   public TargetBinder(TargetData target) {
      this.target = target;
   }

   @Override
   public final void invoke(Object receiver) {
      TargetData target = this.target;
      ((EventSource.Receiver)receiver).receive(target);
   }
}
