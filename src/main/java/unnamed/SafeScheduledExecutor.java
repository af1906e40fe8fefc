/*
 * Scheduled, listening executor that can be closed with try-with-resources; its schedule methods
 * narrow their return type to tyl.b.a.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import com.google.common.util.concurrent.ListeningExecutorService;

public interface SafeScheduledExecutor extends ScheduledExecutorService, ListeningExecutorService, AutoCloseable {
   @Override
   default void close() {
      // The common ForkJoinPool is left running; closing is skipped for it.
      if(this != ForkJoinPool.commonPool()) {
         boolean isTerminated = this.isTerminated();
         if(!isTerminated) {
            // shutdown stops new submissions but lets queued tasks finish.
            this.shutdown();
            boolean interrupted = false;

            // Waits in one-day steps, so close blocks until the executor reports termination.
            while(!isTerminated) {
               try {
                  isTerminated = this.awaitTermination(1L, TimeUnit.DAYS);
               } catch (InterruptedException e) {
                  // Only the first interrupt calls shutdownNow; later interrupts are absorbed and
                  // the wait continues.
                  if(!interrupted) {
                     this.shutdownNow();
                     interrupted = true;
                  }
               }
            }

            // Restore the interrupt flag after waiting for termination
            if(interrupted) {
               Thread.currentThread().interrupt();
            }
         }
      }

   }

   @Override
   tyl.b.a schedule(Runnable command, long delay, TimeUnit unit);

   @Override
   tyl.b.a schedule(Callable callable, long delay, TimeUnit unit);

   @Override
   tyl.b.a scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit);

   @Override
   tyl.b.a scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit);
}
