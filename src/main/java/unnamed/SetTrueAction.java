package unnamed;

public final class SetTrueAction implements Function0 {
	public final MutableState state;

	public SetTrueAction(MutableState mutableState) {
		this.state = mutableState;
	}

	@Override
	public final Object invoke() {
		this.state.setValue(true);
		return Unit.UNIT;
	}
}
