package unnamed;

public final class CoroutineLauncher5 implements SingleParamCallback {
	public final CoroutineScope3 scope;
	public final AudioSectionController store;

	public CoroutineLauncher5(CoroutineScope3 scope, AudioSectionController store) {
		this.scope = scope;
		this.store = store;
	}

	@Override
	public final Object invoke(Object obj) {
		NoteItem.ImageItem item = (NoteItem.ImageItem) obj;
		// A null item throws here, before any loader task is launched.
		item.getClass();
		Launcher.launch(this.scope, null, null, new NoteLongAudioLoader(this.store, item, null), 3);
		return UnitValue.UNIT;
	}
}
