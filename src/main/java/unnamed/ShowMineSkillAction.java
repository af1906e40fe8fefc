package unnamed;

import com.lorleto.prirelia.common.ui.ask.skill.SkillTabs;

public final class ShowMineSkillAction implements zah {
    public final pgd $scope;
    public final SingleParamCallback $viewModel;
    public final ListConfig $callback;

    public ShowMineSkillAction(pgd scope, SingleParamCallback viewModel, ListConfig callback) {
        this.$scope = scope;
        this.$viewModel = viewModel;
        this.$callback = callback;
    }

    @Override
    public final Object invoke() {
        SkillTabs.selectTab(this.$scope, this.$viewModel, this.$callback, SkillTab.MINE);
        return jvx.a;
    }
}
