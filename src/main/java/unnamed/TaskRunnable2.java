/*
 * Runnable that, when run, posts the held continuation as a frame callback through
 * ChoreographerUtil.
 */
package unnamed;

public final class TaskRunnable2 implements Runnable {
	public final CancellableContinuation3 task;

	public TaskRunnable2(CancellableContinuation3 task) {
		this.task = task;
	}

	@Override
	public final void run() {
		ChoreographerUtil.postFrameCallback(this.task);
	}
}
