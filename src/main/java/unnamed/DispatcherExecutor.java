/*
 * Lets code that expects an Executor send each runnable straight to the task dispatcher, with no
 * queuing here.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatcherExecutor implements Executor {
   public final TaskDispatcher dispatcher;

   public DispatcherExecutor(TaskDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void execute(Runnable block) {
      dispatcher.dispatch(block);
   }
}
