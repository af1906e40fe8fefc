/*
 * Compose restart lambda that draws RingSettingsScreensKt.IntroHeroSection with the supplied
 * composer, ignoring the int argument and recomputing changed flags from 1.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker4 implements Function2 {
	public final Object invoke(final Object o, final Object o2) {
		final Composer composer = (Composer)o;
		((Number)o2).intValue();
		RingSettingsScreensKt.IntroHeroSection(composer, RecomposeScopeImplKt.updateChangedFlags(1));
		return Unit.INSTANCE;
	}
}
