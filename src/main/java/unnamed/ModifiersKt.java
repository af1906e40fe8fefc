package unnamed;

public final class ModifiersKt {
	/**
	 * When cond is false the empty modifier is chained, so modifier0 is returned unchanged.
	 */
	public static final Modifier4 applyConditional(Modifier4 modifier0, boolean cond, InteractionTracker state) {
		return modifier0.then(
			cond ? new StateHolderElement(state) : Modifier4.Companion.INSTANCE
		);
	}
}
