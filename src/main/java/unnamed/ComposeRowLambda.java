package unnamed;

public final class ComposeRowLambda implements TriFunction {
    public final NavigationTabsViewModel viewModel;
    public final ThunkCallback onBack;
    public final SingleParamCallback onTabSelected;
    public final ThunkCallback onRetry;
    public final ThunkCallback onSearch;

    public ComposeRowLambda(NavigationTabsViewModel navigationTabsViewModel, ThunkCallback thunkCallback, SingleParamCallback singleParamCallback, ThunkCallback thunkCallback2, ThunkCallback thunkCallback3) {
        this.viewModel = navigationTabsViewModel;
        this.onBack = thunkCallback;
        this.onTabSelected = singleParamCallback;
        this.onRetry = thunkCallback2;
        this.onSearch = thunkCallback3;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).intValue();
        rowScope.getClass();
        TemplateLibraryComposables.TemplateContentPage(this.viewModel, this.onBack, this.onTabSelected, this.onRetry, this.onSearch, composer, 8);
        return UnitValue.UNIT;
    }
}
