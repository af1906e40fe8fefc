package unnamed;

/**
 * A suspend effect keyed by visibility and the current category. It does nothing while the sheet
 * is hidden. A null keyboard controller only skips hiding the keyboard.
 */
@u6e(c = "com.example.app.common.ui.ask.ScheduledTaskRepeatSheetKt$ScheduledTaskRepeatSheet$1$1", f = "ScheduledTaskRepeatSheet.kt", l = {}, m = "invokeSuspend", v = 1)
public final class RepeatSheetEffect extends msv implements pbh {
    public final boolean $visible;
    public final j0h $selectionState;
    public final y4v $dismissable;

    public RepeatSheetEffect(boolean visible, j0h selectionState, y4v dismissable,
            zcd<? super RepeatSheetEffect> completion) {
        super(2, (zcd) completion);
        $visible = visible;
        $selectionState = selectionState;
        $dismissable = dismissable;
    }

    // The scope value is ignored. The copy captures the same visibility, focus manager and
    // keyboard controller.
    @Override
    public final zcd<jvx> create(Object value, zcd<?> completion) {
        j0h selectionState = $selectionState;
        y4v dismissable = $dismissable;
        return (zcd<jvx>) (zcd) new RepeatSheetEffect($visible, selectionState, dismissable, (zcd) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RepeatSheetEffect) (Object) create((pgd) scope, (zcd) completion)).invokeSuspend(jvx.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        x2r.b(result);
        // Clears focus and hides the keyboard while the sheet is shown
        if ($visible) {
            $selectionState.x(false);
            y4v dismissable = $dismissable;
            if (dismissable != null) {
                dismissable.a();
            }
        }
        return jvx.a;
    }
}
