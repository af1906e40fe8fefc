package unnamed;

public final class IsNotEnabledProvider
implements ThunkCallback {
    public final SelectionController viewModel;

    public IsNotEnabledProvider(SelectionController selectionController) {
        this.viewModel = selectionController;
    }

    @Override
    public final Object invoke() {
        return ((Boolean)this.viewModel.selectionEnabled.getValue() ^ true);
    }
}
