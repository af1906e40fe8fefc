/*
 * Lifecycle observer that posts the emoji setup task to the main thread when the lifecycle
 * resumes, instead of doing it inline.
 */
package unnamed;

import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;

public final class EmojiInitObserver implements DefaultLifecycleObserver {
	public final Lifecycle lifecycleOwner;

	public EmojiInitObserver(EmojiCompatInitializer initializer, Lifecycle lifecycleOwner) {
		this.lifecycleOwner = lifecycleOwner;
	}

	@Override
	public final void onResume(LifecycleOwner owner) {
		// Posts the task to the main looper with a 500 ms delay, so the work is not done inside
		// onResume itself.
		MainHandlers.createHandler(Looper.getMainLooper()).postDelayed(new EmojiCompatInitializer.c(), 500L);
		this.lifecycleOwner.d(this);
	}
}
