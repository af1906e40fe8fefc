package unnamed;

public final class SyncTaskLauncher
implements ThunkCallback {
    public final CoroutineScope3 scope;
    public final Navigator task;

    public SyncTaskLauncher(CoroutineScope3 scope, Navigator task) {
        this.scope = scope;
        this.task = task;
    }

    @Override
    public final Object invoke() {
        NotesSheetDismissEmitter notesSheetDismissEmitter = new NotesSheetDismissEmitter(this.task, null);
        CoroutineLauncher4.launch(this.scope, null, null, notesSheetDismissEmitter, 3);
        return UnitValue.UNIT;
    }
}
