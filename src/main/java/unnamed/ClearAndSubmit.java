package unnamed;

/**
 * Hides the view by setting dismissState to false before onSubmit runs, so it stays hidden even if
 * onSubmit throws.
 */
public final class ClearAndSubmit implements ThunkCallback {
    public final pbh onSubmit;
    public final QuickOpenItem item;
    public final QuickOpenTarget draft;
    public final f4m dismissState;

    public ClearAndSubmit(pbh function2, QuickOpenItem quickOpenItem, QuickOpenTarget quickOpenTarget, f4m state) {
        this.onSubmit = function2;
        this.item = quickOpenItem;
        this.draft = quickOpenTarget;
        this.dismissState = state;
    }

    @Override
    public final Object invoke() {
        this.dismissState.setValue(Boolean.FALSE);
        String str = this.draft.id;
        this.onSubmit.invoke(this.item, str);
        return UnitValue.UNIT;
    }
}
