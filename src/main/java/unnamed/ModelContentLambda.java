package unnamed;

public final class ModelContentLambda implements pbh {
    public final QuickCreateConfigModel $model;
    public final boolean $showHeader;
    public final boolean $showFooter;
    public final ThunkCallback $scope;
    public final SingleParamCallback $onAction;

    public ModelContentLambda(
            final QuickCreateConfigModel model,
            final boolean showHeader, final boolean showFooter,
            final ThunkCallback scope,
            final SingleParamCallback onAction,
            final int changed) {
        super();
        this.$model = model;
        this.$showHeader = showHeader;
        this.$showFooter = showFooter;
        this.$scope = scope;
        this.$onAction = onAction;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final pzc composer = (pzc) o;
        ((Integer) o2).intValue();
        ViewportKt.ShowSizedContent(this.$model, this.$showHeader, this.$showFooter, this.$scope, this.$onAction, composer, Bits.b(1));
        return UnitValue.a;
    }
}
