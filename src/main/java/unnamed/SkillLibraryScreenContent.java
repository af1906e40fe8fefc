/*
 * Builds the content for SkillLibraryComposables.SkillLibraryPage: it reads the view model's
 * uiState, builds and remembers every callback the page needs, and passes sixteen state values
 * plus thirteen callbacks. Each callback lives in the composer's slot table through
 * rememberedValue and updateRememberedValue, and is rebuilt only when its key object (the
 * activity, the launcher or the view model) is a different instance or the slot is empty. Since
 * slots are matched by position, the sequence of remember and changedInstance calls must stay
 * identical on every composition, so none of them may be made conditional or reordered.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.skill.SkillDetailState;
import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryActivity;
import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryActivity.ClearInputAction;
import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryActivity.ExploreRefreshAction;
import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryActivity.ResetAction;
import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryActivity.QueryChangeAction;
import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryActivity.ResultFetchAction;
import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryActivity.SkillDetailAction;
import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryActivity.SkillToggleAction;
import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryActivity.StateCollectorCoroutine;
import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryActivity.TabSelectAction;
import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryComposables;
import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryViewModel;

import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SkillLibraryScreenContent implements Function2 {

    public final SkillLibraryActivity activity;

    public SkillLibraryScreenContent(SkillLibraryActivity skillLibraryActivity) {
        this.activity = skillLibraryActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // A changed value whose low two bits are 2, such as 2 or 6, lets the composer skip the
        // body if it can; 0, 1 or 3 always run it.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            SkillLibraryActivity skillLibraryActivity = this.activity;
            // FlowBuilder.c receives the view model's uiState and the composer; every state field
            // below is read through the holder it returns.
            ValueHolder7 uiState = FlowBuilder.c(skillLibraryActivity.getViewModel().uiState, composer);
            ti tiVar = new ti();
            boolean qVar = composer.changedInstance(skillLibraryActivity);
            Object obj3 = composer.rememberedValue();
            // Pattern used for every callback below: read the next remembered slot and replace it
            // when the key changed instance or the slot holds Composer.Companion.getEmpty(), the
            // value of a slot never written. The first composition always builds, later ones reuse
            // the same object so the page receives the same lambda references.
            if (qVar || obj3 == Composer.Companion.getEmpty()) {
                obj3 = new LauncherResultCallback(skillLibraryActivity);
                composer.updateRememberedValue(obj3);
            }
            // The remembered LauncherResultCallback goes to gj.a together with a new ti; the
            // LauncherResultObserver it returns is a key for the two launcher-bound callbacks
            // below.
            LauncherResultObserver launcher = gj.a(tiVar, (Function1) obj3, composer, 0);
            Unit unitValue = Unit.INSTANCE;
            boolean qVar2 = composer.changedInstance(skillLibraryActivity);
            Object obj4 = composer.rememberedValue();
            if (qVar2 || obj4 == Composer.Companion.getEmpty()) {
                // Built with a null continuation and rebuilt only for a different activity
                // instance.
                obj4 = new StateCollectorCoroutine(skillLibraryActivity, (ContinuationImpl) null);
                composer.updateRememberedValue(obj4);
            }
            // EmptyComposableHolder.e receives the composer, the remembered
            // StateCollectorCoroutine and Unit, which is the same value on every composition.
            EmptyComposableHolder.e(composer, (Function2) obj4, unitValue);
            // Sixteen fields are copied out of the current UI state in the order SkillLibraryPage
            // takes them; each line calls getValue again.
            List list = ((SkillLibraryUiState) uiState.getValue()).skills;
            List list2 = ((SkillLibraryUiState) uiState.getValue()).exploreSkillsForSearch;
            Map<String, SkillDetailState> map = ((SkillLibraryUiState) uiState.getValue()).skillDetails;
            SkillTab selectedTab = ((SkillLibraryUiState) uiState.getValue()).selectedTab;
            boolean z = ((SkillLibraryUiState) uiState.getValue()).showRecents;
            boolean z2 = ((SkillLibraryUiState) uiState.getValue()).isSearchMode;
            String str = ((SkillLibraryUiState) uiState.getValue()).searchKeyword;
            boolean z3 = ((SkillLibraryUiState) uiState.getValue()).isSearchLoading;
            boolean z4 = ((SkillLibraryUiState) uiState.getValue()).isSearchLoadingMore;
            boolean z5 = ((SkillLibraryUiState) uiState.getValue()).isSearchFailed;
            boolean z6 = ((SkillLibraryUiState) uiState.getValue()).searchLoadMoreFailed;
            boolean z7 = ((SkillLibraryUiState) uiState.getValue()).searchHasMore;
            boolean z8 = ((SkillLibraryUiState) uiState.getValue()).exploreHasMore;
            boolean z9 = ((SkillLibraryUiState) uiState.getValue()).isLoadingMore;
            Map map2 = ((SkillLibraryUiState) uiState.getValue()).skillEnabledStates;
            Set set = ((SkillLibraryUiState) uiState.getValue()).updatingSkillIds;
            boolean qVar3 = composer.changedInstance(skillLibraryActivity);
            Object obj5 = composer.rememberedValue();
            if (qVar3 || obj5 == Composer.Companion.getEmpty()) {
                // The two activity-only callbacks are keyed on the activity alone.
                obj5 = new ActivityBoundAction(skillLibraryActivity);
                composer.updateRememberedValue(obj5);
            }
            Function0 unitCallback = (Function0) obj5;
            boolean qVar4 = composer.changedInstance(skillLibraryActivity);
            Object obj6 = composer.rememberedValue();
            if (qVar4 || obj6 == Composer.Companion.getEmpty()) {
                obj6 = new ActivityBoundTask(skillLibraryActivity);
                composer.updateRememberedValue(obj6);
            }
            Function0 unitCallback2 = (Function0) obj6;
            // The non-short-circuit | runs both changedInstance checks every time; with || a
            // changed launcher would skip the activity check, leave its slot unread and shift
            // every later slot.
            boolean q = (composer.changedInstance(launcher) | composer.changedInstance(skillLibraryActivity));
            Object obj7 = composer.rememberedValue();
            if (q || obj7 == Composer.Companion.getEmpty()) {
                obj7 = new LauncherBoundAction(launcher, skillLibraryActivity);
                composer.updateRememberedValue(obj7);
            }
            Function0 unitCallback3 = (Function0) obj7;
            boolean q2 = (composer.changedInstance(launcher) | composer.changedInstance(skillLibraryActivity));
            Object obj8 = composer.rememberedValue();
            if (q2 || obj8 == Composer.Companion.getEmpty()) {
                obj8 = new LauncherBoundHandler(launcher, skillLibraryActivity);
                composer.updateRememberedValue(obj8);
            }
            // From here each view model callback is keyed on the instance getViewModel returns, so
            // only a new view model instance replaces the remembered reference.
            SkillLibraryViewModel viewModel = skillLibraryActivity.getViewModel();
            boolean qVar5 = composer.changedInstance(viewModel);
            Object obj9 = composer.rememberedValue();
            if (qVar5 || obj9 == Composer.Companion.getEmpty()) {
                // The first argument equals the arity of the function type the result is cast to,
                // 1 for Function1 here, and the strings name the SkillLibraryViewModel method and
                // its JVM signature.
                obj9 = new TabSelectAction(1, viewModel, SkillLibraryViewModel.class,
                        "selectTab", "selectTab(Lcom/lorleto/prirelia/common/ui/ask/skill/SkillLibraryTab;)V", 0);
                composer.updateRememberedValue(obj9);
            }
            Function1 onSelectTab = (Function1) obj9;
            SkillLibraryViewModel viewModel2 = skillLibraryActivity.getViewModel();
            boolean qVar6 = composer.changedInstance(viewModel2);
            Object obj10 = composer.rememberedValue();
            if (qVar6 || obj10 == Composer.Companion.getEmpty()) {
                obj10 = new ResetAction(0, viewModel2, SkillLibraryViewModel.class,
                        "openSearch", "openSearch()V", 0);
                composer.updateRememberedValue(obj10);
            }
            Function0 onOpenSearch = (Function0) obj10;
            SkillLibraryViewModel viewModel3 = skillLibraryActivity.getViewModel();
            boolean qVar7 = composer.changedInstance(viewModel3);
            Object obj11 = composer.rememberedValue();
            if (qVar7 || obj11 == Composer.Companion.getEmpty()) {
                obj11 = new ClearInputAction(0, viewModel3, SkillLibraryViewModel.class,
                        "closeSearch", "closeSearch()V", 0);
                composer.updateRememberedValue(obj11);
            }
            Function0 onCloseSearch = (Function0) obj11;
            SkillLibraryViewModel viewModel4 = skillLibraryActivity.getViewModel();
            boolean qVar8 = composer.changedInstance(viewModel4);
            Object obj12 = composer.rememberedValue();
            if (qVar8 || obj12 == Composer.Companion.getEmpty()) {
                // Arity 1 because searchSkills takes the query String.
                obj12 = new QueryChangeAction(1, viewModel4, SkillLibraryViewModel.class,
                        "searchSkills", "searchSkills(Ljava/lang/String;)V", 0);
                composer.updateRememberedValue(obj12);
            }
            Function1 onSearch = (Function1) obj12;
            SkillLibraryViewModel viewModel5 = skillLibraryActivity.getViewModel();
            boolean qVar9 = composer.changedInstance(viewModel5);
            Object obj13 = composer.rememberedValue();
            if (qVar9 || obj13 == Composer.Companion.getEmpty()) {
                obj13 = new ResultFetchAction(0, viewModel5, SkillLibraryViewModel.class,
                        "loadMoreSearchSkills", "loadMoreSearchSkills()V", 0);
                composer.updateRememberedValue(obj13);
            }
            Function0 onLoadMoreSearch = (Function0) obj13;
            SkillLibraryViewModel viewModel6 = skillLibraryActivity.getViewModel();
            boolean qVar10 = composer.changedInstance(viewModel6);
            Object obj14 = composer.rememberedValue();
            if (qVar10 || obj14 == Composer.Companion.getEmpty()) {
                obj14 = new ExploreRefreshAction(0, viewModel6, SkillLibraryViewModel.class,
                        "loadMoreExploreSkills", "loadMoreExploreSkills()V", 0);
                composer.updateRememberedValue(obj14);
            }
            Function0 onLoadMoreExplore = (Function0) obj14;
            SkillLibraryViewModel viewModel7 = skillLibraryActivity.getViewModel();
            boolean qVar11 = composer.changedInstance(viewModel7);
            Object obj15 = composer.rememberedValue();
            if (qVar11 || obj15 == Composer.Companion.getEmpty()) {
                obj15 = new SkillDetailAction(1, viewModel7, SkillLibraryViewModel.class,
                        "loadSkillDetail", "loadSkillDetail(Ljava/lang/String;)V", 0);
                composer.updateRememberedValue(obj15);
            }
            Function1 onLoadDetail = (Function1) obj15;
            SkillLibraryViewModel viewModel8 = skillLibraryActivity.getViewModel();
            boolean qVar12 = composer.changedInstance(viewModel8);
            Object obj16 = composer.rememberedValue();
            if (qVar12 || obj16 == Composer.Companion.getEmpty()) {
                // Arity 2 covers updateSkillEnabled's SkillListItem and boolean parameters,
                // matching the Function2 cast.
                obj16 = new SkillToggleAction(2, viewModel8, SkillLibraryViewModel.class,
                        "updateSkillEnabled",
                        "updateSkillEnabled(Lcom/lorleto/prirelia/common/ui/ask/skill/SkillListItem;Z)V", 0);
                composer.updateRememberedValue(obj16);
            }
            Function2 onToggleSkill = (Function2) obj16;
            boolean qVar13 = composer.changedInstance(skillLibraryActivity);
            Object obj17 = composer.rememberedValue();
            if (qVar13 || obj17 == Composer.Companion.getEmpty()) {
                // ActivityBoundHandler with variant 2 is cast to Function1 and becomes the last
                // callback.
                obj17 = new ActivityBoundHandler(skillLibraryActivity, 2);
                composer.updateRememberedValue(obj17);
            }
            // Argument order matters: sixteen state values, then the thirteen callbacks, the
            // composer, and 0 as changed flags.
            SkillLibraryComposables.SkillLibraryPage(list, list2, map, selectedTab, z, z2, str, z3, z4, z5, z6, z7, z8, z9, map2, set, unitCallback, unitCallback2, unitCallback3, (Function1) obj8, onSelectTab, onOpenSearch, onCloseSearch, onSearch, onLoadMoreSearch, onLoadMoreExplore, onLoadDetail, onToggleSkill, (Function1) obj17, composer, 0);
        } else {
            // Reached when the composer allows skipping; the group's remembered slots stay as they
            // are.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
