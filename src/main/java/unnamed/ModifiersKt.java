/*
 * Adds a StateHolderElement for state only when cond is true; otherwise the chain is unchanged.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ModifiersKt {
	public static final Modifier applyConditional(Modifier modifier0, boolean cond, InteractionTracker state) {
		return modifier0.then(
			cond ? new StateHolderElement(state) : Modifier.Companion
		);
	}
}
