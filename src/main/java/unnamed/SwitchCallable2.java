package unnamed;

public final class SwitchCallable2 implements ThunkCallback {
    public final int kind;
    public final Object target;
    
    public SwitchCallable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ((ThunkCallback) target).invoke();
                return UnitValue.UNIT;
            default:
                LinkDetailViewModel viewModel = (LinkDetailViewModel) target;
                viewModel.searchState.setValue(SearchState.Find);
                return UnitValue.UNIT;
        }
    }
}
