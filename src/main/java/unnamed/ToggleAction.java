/*
 * Flips the Boolean held in the given MutableState on each call, false to true and back; a null or
 * non-Boolean value makes invoke throw.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {

	public final MutableState $pickFolderLauncher;

	public ToggleAction(MutableState $pickFolderLauncher) {
		this.$pickFolderLauncher = $pickFolderLauncher;
	}

	@Override
	public final Object invoke() {
		MutableState $pickFolderLauncher = this.$pickFolderLauncher;
		$pickFolderLauncher.setValue(!(Boolean) $pickFolderLauncher.getValue());
		return Unit.INSTANCE;
	}

}
