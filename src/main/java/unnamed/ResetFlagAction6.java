package unnamed;

public final class ResetFlagAction6 implements ThunkCallback {
	public final MutableState flag;

	public ResetFlagAction6(MutableState flag) {
		this.flag = flag;
	}

	@Override
	public final Object invoke() {
		// Always writes false, so repeated calls leave the flag false.
		this.flag.setValue(Boolean.FALSE);
		return UnitValue.UNIT;
	}
}
