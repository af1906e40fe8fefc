/*
 * Recomposition lambda that runs the settings preview again, using the composer it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RootContent implements Function2 {

	@Override
	public final Object invoke(Object composer, Object changed) {
		Composer composer_ = (Composer) composer;
		((Integer) changed).getClass();
		// The flags come from the fixed value 1, not from the changed argument, which is only
		// unboxed.
		int flags = RecomposeScopeImplKt.updateChangedFlags(1);
		com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardSettingsScreens.SettingsPreview(flags, composer_);
		return Unit.INSTANCE;
	}
}
