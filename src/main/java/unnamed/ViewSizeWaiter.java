/*
 * Pre-draw listener that waits for sizeSource to report a size. It then removes itself from the
 * observer and resumes the pending continuation with that size.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewSizeWaiter implements ViewTreeObserver.OnPreDrawListener {

	public final ViewTreeObserver $observer;
	public final PendingContinuation $continuation;
	public final SizeSource<View> $sizeSource;
	public boolean resumed;

	public ViewSizeWaiter(SizeSource sizeSource, ViewTreeObserver viewTreeObserver, PendingContinuation cancellableContinuation) {
		this.$sizeSource = sizeSource;
		this.$observer = viewTreeObserver;
		this.$continuation = cancellableContinuation;
	}

	@Override // android.view.ViewTreeObserver.OnPreDrawListener
	public final boolean onPreDraw() {
		SizeSource<View> sizeSource = this.$sizeSource;
		Size2 size = sizeSource.getSize();
		if (size != null) {
			sizeSource.removeOnPreDrawListener($observer, this);
			// The flag stops the continuation being resumed twice if another pre-draw arrives
			// before the removal takes effect.
			if (!resumed) {
				resumed = true;
				$continuation.resumeWith(size);
			}
		}
		// Returns true so each frame still draws while the size is pending.
		return true;
	}
}
