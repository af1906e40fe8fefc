/*
 * Composes a skill sheet inside a Box that fills the width and 90% of the height after
 * ComposeUnits.padding and navigation-bar padding. It remembers a pager state and launches two
 * effects keyed on the view model's state value. One runs PagerScrollCoroutine; the other runs
 * SkillSnapAnimationCoroutine and also restarts when the skill's uid changes. The pager state then
 * goes to b5p.a, together with a SkillSheetBodyLambda that receives every captured map, callback
 * and the context.
 */
package unnamed;

import android.content.Context;


import com.lorleto.prirelia.common.ui.ask.skill.PagerScrollCoroutine;
import com.lorleto.prirelia.common.ui.ask.skill.SkillSnapAnimationCoroutine;

import java.util.Map;
import java.util.Set;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

public final class SkillSheetContent implements Function2 {
	//== fields ==
	public final SkillLibraryState viewModel;

	public final Context context;
	public final ItemSelectionState navigator;
	public final Set expanded;
	public final Function1 onClose;
	public final Function1 onDismiss;
	public final UserProfile2 skill;
	public final Map icons;
	public final Map labels;
	public final Function1 onSelect;

	public final Function2 header;

	public SkillSheetContent(SkillLibraryState viewModel, ItemSelectionState navigator, UserProfile2 skill, Context context, Map labels, Map icons, Set expanded, Function1 onClose, Function2 header, Function1 onSelect, Function1 onDismiss) {
		this.viewModel = viewModel;
		this.navigator = navigator;
		this.skill = skill;
		this.context = context;
		this.labels = labels;
		this.icons = icons;
		this.expanded = expanded;
		this.onClose = onClose;
		this.header = header;
		this.onSelect = onSelect;
		this.onDismiss = onDismiss;
	}

	@Override
	public final Object invoke(Object composerObj, Object changedObj) {
		Composer composer = (Composer) composerObj;
		int changed = (Integer) changedObj;
		// Skips only when changed & 3 equals 2, that is, bit 0 (force) is clear and bit 1 reports
		// the call unchanged.
		if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			e4h localValue = byj.a;
			Modifier.Companion companion = Modifier.Companion;
			// In chain order: ComposeUnits.padding, then navigation-bar insets, then full width,
			// then 90% of the available height.
			Modifier boxModifier = SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(WindowInsetsPadding_androidKt.navigationBarsPadding(ComposeUnits.padding(companion,
					0.0F, 0.0F, 0.0F, 36.0F, 7)), 1.0F), 0.9F);
			MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
			int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
			CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
			Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, boxModifier);
			ComposeUiNode.Companion.getClass();
			Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
			androidx.compose.runtime.Applier applier = composer.getApplier();
			String uid = null;
			if (applier == null) {
				ComposablesKt.invalidApplier();
				throw null;
			}
			// A Box node is created on first composition and reused afterwards; its measure
			// policy, locals, key hash and modifier are set before any child content.
			composer.startReusableNode();
			if (composer.getInserting()) {
				composer.createNode(nodeFactory);
			} else {
				composer.useNode();
			}
			NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
			NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
			Integer integer = hashCode;
			NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), integer);
			NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
			NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
			SkillLibraryState viewModel = this.viewModel;
			// rememberedValue returns slots in call order, so the remember steps in this method
			// must keep their order; each keyed block rebuilds its object only when a key reports
			// a change or on first composition.
			boolean viewModelChanged = composer.changed(viewModel);
			Object rememberedPageCount = composer.rememberedValue();
			Object empty = Composer.Companion.getEmpty();
			if (viewModelChanged || rememberedPageCount == empty) {
				// SkillLibraryRef(viewModel, 1) is kept as the Function0 passed to j6p.b and is
				// rebuilt only for a different view model.
				rememberedPageCount = new SkillLibraryRef(viewModel, 1);
				composer.updateRememberedValue(rememberedPageCount);
			}
			tde pagerState = j6p.b(0, (Function0) rememberedPageCount, composer, 0, 3);
			Object state = viewModel.state.getValue();
			boolean viewModelChanged2 = composer.changed(viewModel);
			ItemSelectionState navigator = this.navigator;
			boolean scrollKeysChanged = viewModelChanged2 | composer.changedInstance(navigator) | composer.changed(pagerState);
			Object rememberedScroll = composer.rememberedValue();
			if (scrollKeysChanged || rememberedScroll == empty) {
				rememberedScroll = new PagerScrollCoroutine(viewModel, navigator, pagerState, null);
				composer.updateRememberedValue(rememberedScroll);
			}
			// LaunchedEffect cancels and restarts its coroutine only when its key changes, so the
			// scroll coroutine reruns on each new viewModel.state value; a newly remembered
			// coroutine object alone does not restart it.
			EffectsKt.LaunchedEffect(state, (Function2) rememberedScroll, composer, 0);
			Object state2 = viewModel.state.getValue();
			UserProfile2 skill = this.skill;
			if (skill != null) {
				// uid stays null when skill is null; the second effect is keyed on both the state
				// value and this uid.
				uid = skill.getUid();
			}
			boolean snapKeysChanged = composer.changed(viewModel) | composer.changedInstance(skill);
			Context context = this.context;
			boolean snapKeysChanged2 = snapKeysChanged | composer.changedInstance(context) | composer.changed(pagerState);
			Object rememberedSnap = composer.rememberedValue();
			SkillLibraryState bodyViewModel;
			UserProfile2 bodySkill;
			Context bodyContext;
			if (!snapKeysChanged2 && rememberedSnap != empty) {
				bodyViewModel = viewModel;
				bodySkill = skill;
				bodyContext = context;
			} else {
				// Both branches leave bodyViewModel, bodySkill and bodyContext equal to the
				// captured fields and pagerState unchanged; only this branch builds and remembers
				// a new SkillSnapAnimationCoroutine.
				tde snapPagerState;
				SkillSnapAnimationCoroutine skillSnapAnimationCoroutine = new SkillSnapAnimationCoroutine(bodyViewModel = viewModel,
					bodySkill = skill, bodyContext = context, snapPagerState = pagerState, null);
				pagerState = snapPagerState;
				composer.updateRememberedValue(skillSnapAnimationCoroutine);
				rememberedSnap = skillSnapAnimationCoroutine;
			}
			EffectsKt.LaunchedEffect(state2, uid, (Function2) rememberedSnap, composer, 0);
			Modifier pagerModifier = SizeKt.fillMaxSize(companion, 1.0F);
			Alignment center = Alignment.Companion.getCenter();
			// The pager modifier fills the Box and is centred through BoxScopeInstance;
			// rememberComposableLambda keeps one lambda instance for this call site and updates
			// the SkillSheetBodyLambda it wraps.
			b5p.a(pagerState, BoxScopeInstance.INSTANCE.b(pagerModifier, center), v3p.a(24.0F, 2), null, 3, 8.0F, null, null, false, null, null, null, null,
					ComposableLambdaKt.rememberComposableLambda(593400458, true, new SkillSheetBodyLambda(bodyViewModel, labels, bodySkill, icons, expanded, onClose, bodyContext,
						header, onSelect, onDismiss), composer, 0), composer, 221568,
					24576, 16328);
			// Closes the node opened by startReusableNode, so it belongs only on the execute path.
			composer.endNode();
		} else {
			composer.skipToGroupEnd();
		}

		return Unit.INSTANCE;
	}
}
