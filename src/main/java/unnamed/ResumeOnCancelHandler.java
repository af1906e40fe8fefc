/*
 * Job node that resumes its continuation with Unit when onCancelled is called, whatever the cause
 * of cancellation.
 */
package unnamed;

import kotlin.Unit;

public final class ResumeOnCancelHandler extends JobChildNode {
	public final CancellableContinuation3 continuation;

	public ResumeOnCancelHandler(CancellableContinuation3 continuation) {
		this.continuation = continuation;
	}

	@Override
	public final boolean isCancellable() {
		return false;
	}

	@Override
	public final void onCancelled(Throwable cause) {
		this.continuation.resumeWith(Unit.INSTANCE);
	}
}
