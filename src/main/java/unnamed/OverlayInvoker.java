/*
 * Compose restart lambda that redraws ResearchPanels.SuggestedQueryPanel with the captured state,
 * action and modifier. It recomputes changed flags from 1 and ignores the int argument it
 * receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OverlayInvoker implements Function2 {
	public final AgentSuggestedQueryItem state;
	public final Function0 onAction;
	public final Modifier modifier;

	public OverlayInvoker(final AgentSuggestedQueryItem state, final Function0 onAction, final Modifier modifier, final int i) {
		this.state = state;
		this.onAction = onAction;
		this.modifier = modifier;
	}

	public final Object invoke(final Object o, final Object o2) {
		final Composer composer = (Composer)o;
		((Number)o2).intValue();
		final int b = RecomposeScopeImplKt.updateChangedFlags(1);
		ResearchPanels.SuggestedQueryPanel(this.state, this.onAction, this.modifier, composer, b);
		return Unit.INSTANCE;
	}
}
