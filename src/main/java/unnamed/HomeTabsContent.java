package unnamed;

public final class HomeTabsContent implements SingleParamCallback {
    public final SingleParamCallback $onBack;
    public final boolean $showRecents;
    public final CoroutineScope3 $scope;
    public final ListConfig $sheetState;
    public final SkillTab $tab;

    public HomeTabsContent(boolean z, SkillTab skillTab, CoroutineScope3 coroutineScope3, ListConfig listConfig, SingleParamCallback singleParamCallback) {
        this.$showRecents = z;
        this.$tab = skillTab;
        this.$scope = coroutineScope3;
        this.$sheetState = listConfig;
        this.$onBack = singleParamCallback;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        ComposeScope composeScope = (ComposeScope) obj;
        MineTabContent mineContent = new MineTabContent(this.$scope, this.$onBack, this.$sheetState, this.$tab);
        ComposeScope.item(composeScope, SkillTab.MINE, new ComposableLambdaImpl(1882430381, mineContent, true), 2);
        if (this.$showRecents) {
            RecentsTabContent recentsContent = new RecentsTabContent(this.$scope, this.$onBack, this.$sheetState, this.$tab);
            ComposeScope.item(composeScope, SkillTab.RECENTS, new ComposableLambdaImpl(1814171442, recentsContent, true), 2);
        }
        ExploreTabContent exploreContent = new ExploreTabContent(this.$scope, this.$onBack, this.$sheetState, this.$tab);
        ComposeScope.item(composeScope, SkillTab.EXPLORE, new ComposableLambdaImpl(1759142614, exploreContent, true), 2);
        return UnitValue.UNIT;
    }
}
