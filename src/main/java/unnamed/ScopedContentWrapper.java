package unnamed;

public final class ScopedContentWrapper implements TriFunction {
    public final NavigationTabsViewModel $search;
    public final SingleParamCallback $onClick;
    public final ThunkCallback $content;

    public ScopedContentWrapper(NavigationTabsViewModel navigationTabsViewModel, SingleParamCallback singleParamCallback, ThunkCallback thunkCallback) {
        this.$search = navigationTabsViewModel;
        this.$onClick = singleParamCallback;
        this.$content = thunkCallback;
    }

    /**
     * The scope is only null-checked, and the third argument is unboxed but unused. The page
     * receives the stored search model, click callback and content unchanged.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope AppHorizontalDivider = (ContentScope) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).intValue();
        AppHorizontalDivider.getClass();
        TemplateLibraryComposables.TemplateSearchPage(this.$search, this.$onClick, this.$content, composer, 8);
        return UnitValue.UNIT;
    }
}
