/*
 * Runnable that blocks on the registry's reference queue and passes each dequeued WeakResourceRef
 * to cleanUp, looping until the thread is interrupted.
 */
package unnamed;

public final class QueueConsumer implements Runnable {
  public final WeakResourceRegistry owner;

  @Override
  public final void run() {
    final WeakResourceRegistry ref = owner;
    while (true) {
      try {
        ref.cleanUp((WeakResourceRegistry.WeakResourceRef) ref.queue.remove());
      } catch (InterruptedException ex) {
        // Restores the interrupt flag before exiting, so the thread's owner can still see the
        // interruption.
        Thread.currentThread().interrupt();
        return;
      }
    }
  }

  public QueueConsumer(final WeakResourceRegistry ref) {
    this.owner = ref;
  }
}
