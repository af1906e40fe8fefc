/*
 * Callback that calls SkillTabs.selectTab with the captured scope, Function1 and ListConfig,
 * always choosing SkillTab.MINE, then returns Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.skill.SkillTabs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ShowMineSkillAction implements Function0 {
    public final CoroutineScope $scope;
    public final Function1 $viewModel;
    public final ListConfig $callback;

    public ShowMineSkillAction(CoroutineScope scope, Function1 viewModel, ListConfig callback) {
        this.$scope = scope;
        this.$viewModel = viewModel;
        this.$callback = callback;
    }

    @Override
    public final Object invoke() {
        SkillTabs.selectTab(this.$scope, this.$viewModel, this.$callback, SkillTab.MINE);
        return Unit.INSTANCE;
    }
}
