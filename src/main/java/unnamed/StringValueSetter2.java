package unnamed;

public final class StringValueSetter2 implements SingleParamCallback {
	public final MutableState target;

	public StringValueSetter2(MutableState mutableState) {
		this.target = mutableState;
	}

	@Override
	public final Object invoke(Object obj) {
		String str = (String) obj;
		this.target.setValue(str);
		return UnitValue.UNIT;
	}
}
