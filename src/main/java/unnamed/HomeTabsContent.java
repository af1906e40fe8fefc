/*
 * Content builder for a tabbed list. Given a ComposeScope, it registers one item per tab, and each
 * item is drawn by its own content class. All of these content classes share the same coroutine
 * scope, back callback, sheet state and selected tab. New content objects are created on every
 * invoke.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class HomeTabsContent implements Function1 {
    public final Function1 $onBack;
    public final boolean $showRecents;
    public final CoroutineScope $scope;
    public final ListConfig $sheetState;
    public final SkillTab $tab;

    public HomeTabsContent(boolean z, SkillTab skillTab, CoroutineScope coroutineScope3, ListConfig listConfig, Function1 singleParamCallback) {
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
        // The order is fixed: Mine first, then Recents only when showRecents is set, then Explore.
        // For example, showRecents false yields two items, Mine and Explore.
        ComposeScope.item(composeScope, SkillTab.MINE, new ComposableLambdaImpl(1882430381, true, mineContent), 2);
        if (this.$showRecents) {
            RecentsTabContent recentsContent = new RecentsTabContent(this.$scope, this.$onBack, this.$sheetState, this.$tab);
            ComposeScope.item(composeScope, SkillTab.RECENTS, new ComposableLambdaImpl(1814171442, true, recentsContent), 2);
        }
        ExploreTabContent exploreContent = new ExploreTabContent(this.$scope, this.$onBack, this.$sheetState, this.$tab);
        ComposeScope.item(composeScope, SkillTab.EXPLORE, new ComposableLambdaImpl(1759142614, true, exploreContent), 2);
        return Unit.INSTANCE;
    }
}
