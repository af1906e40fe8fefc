package unnamed;

@u6e(c = "com.lorleto.prirelia.common.ui.todo.TodoEditFormSheetKt$TodoEditorPage$2$1", f = "TodoEditFormSheet.kt", l = {}, m = "invokeSuspend", v = 1)
public final class TodoEditorPageSuspend extends msv implements pbh {

    public TodoEditorPageSuspend(
            j0h itemSelectionState,
            y4v callbacks,
            NoteEditorState2 editorState,
            zcd<? super TodoEditorPageSuspend> continuation
    ) {
        super(2, (zcd) continuation);

        this.itemSelectionState = itemSelectionState;
        this.callbacks = callbacks;
        this.editorState = editorState;
    }

    @Override
    public final zcd<jvx> create(
            Object obj,
            zcd<?> continuation
    ) {
        y4v callbacks1 =
                this.callbacks;

        NoteEditorState2 noteEditorState2 =
                this.editorState;

        return (zcd<jvx>) (zcd)
                new TodoEditorPageSuspend(
                        itemSelectionState,
                        callbacks1,
                        noteEditorState2,
                        (zcd) continuation
                );
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((TodoEditorPageSuspend) (Object)
                        create(
                                (pgd)
                                        obj,
                                (zcd)
                                        obj1
                        )).invokeSuspend(
                        jvx.a
                );
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x2r.b(obj);

        this.itemSelectionState.x(
                false
        );

        y4v callbacks1 =
                this.callbacks;

        if (callbacks1 != null) {
            callbacks1.a();
        }

        NoteEditorState2 noteEditorState2 =
                this.editorState;

        if (!noteEditorState2.form.d()) {
            noteEditorState2.anchor.setValue(null);
        }

        return jvx.a;
    }

    public final j0h itemSelectionState;
    public final y4v callbacks;
    public final NoteEditorState2 editorState;
}
