package unnamed;

public final class ToggleAction implements Function0 {

	public final MutableState $pickFolderLauncher;

	public ToggleAction(MutableState $pickFolderLauncher) {
		this.$pickFolderLauncher = $pickFolderLauncher;
	}

	@Override
	public final Object invoke() {
		MutableState $pickFolderLauncher = this.$pickFolderLauncher;
		// The state must hold a non-null Boolean, since unboxing a null value throws
		// NullPointerException.
		$pickFolderLauncher.setValue(!(Boolean) $pickFolderLauncher.getValue());
		return UnitValue.UNIT;
	}

}
