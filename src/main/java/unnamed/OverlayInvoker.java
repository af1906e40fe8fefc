package unnamed;

public final class OverlayInvoker implements pbh {
	public final AgentSuggestedQueryItem state;
	public final zah onAction;
	public final zxl modifier;

	public OverlayInvoker(final AgentSuggestedQueryItem state, final zah onAction, final zxl modifier, final int i) {
		this.state = state;
		this.onAction = onAction;
		this.modifier = modifier;
	}

	public final Object invoke(final Object o, final Object o2) {
		final pzc composer = (pzc)o;
		((Number)o2).intValue();
		final int b = pmq.b(1);
		ResearchPanels.SuggestedQueryPanel(this.state, this.onAction, this.modifier, composer, b);
		return jvx.a;
	}
}
