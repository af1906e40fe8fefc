package unnamed;

public final class CoroutineLauncher2 implements ThunkCallback {
    public final CoroutineScope3 $scope;
    public final StateHolder $jobState;
    public final NoteEditor $state;
    public final boolean $noteId;
    public final boolean $parentId;
    public final TwoParamCallback $onTitleLoaded;

    public CoroutineLauncher2(CoroutineScope3 scope, StateHolder jobState, NoteEditor state, boolean noteId, boolean parentId, TwoParamCallback onTitleLoaded) {
        this.$scope = scope;
        this.$jobState = jobState;
        this.$state = state;
        this.$noteId = noteId;
        this.$parentId = parentId;
        this.$onTitleLoaded = onTitleLoaded;
    }

    @Override
    public final Object invoke() {
        TemplateEditorLoadEffect effect = new TemplateEditorLoadEffect(this.$jobState, this.$state, this.$noteId, this.$parentId, this.$onTitleLoaded, null);
        CoroutineLauncher4.launch$default(this.$scope, null, null, effect, 3);
        return UnitValue.UNIT;
    }
}
