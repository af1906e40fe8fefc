/*
 * Callback that, for each image item passed in, launches a NoteLongAudioLoader coroutine in the
 * held scope, bound to the held store, and returns Unit at once without waiting for it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineLauncher5 implements Function1 {
	public final CoroutineScope scope;
	public final AudioSectionController store;

	public CoroutineLauncher5(CoroutineScope scope, AudioSectionController store) {
		this.scope = scope;
		this.store = store;
	}

	@Override
	public final Object invoke(Object obj) {
		NoteItem.ImageItem item = (NoteItem.ImageItem) obj;
		// Fails with NullPointerException before launching if the item is null.
		item.getClass();
		Launcher.launch(this.scope, null, null, new NoteLongAudioLoader(this.store, item, null), 3);
		return Unit.INSTANCE;
	}
}
