package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode$a;

import com.lorleto.prirelia.common.ui.ask.skill.PagerScrollCoroutine;
import com.lorleto.prirelia.common.ui.ask.skill.SkillSnapAnimationCoroutine;

import java.util.Map;
import java.util.Set;

public final class SkillSheetContent implements pbh {
	//== fields ==
	public final SkillLibraryState viewModel;

	public final Context context;
	public final ItemSelectionState navigator;
	public final Set expanded;
	public final bbh onClose;
	public final bbh onDismiss;
	public final UserProfile2 skill;
	public final Map icons;
	public final Map labels;
	public final bbh onSelect;

	public final pbh header;

	public SkillSheetContent(SkillLibraryState viewModel, ItemSelectionState navigator, UserProfile2 skill, Context context, Map labels, Map icons, Set expanded, bbh onClose, pbh header, bbh onSelect, bbh onDismiss) {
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
		pzc composer = (pzc) composerObj;
		int changed = (Integer) changedObj;
		if (composer.m(changed & 1, (changed & 3) != 2)) {
			e4h localValue = byj.a;
			zxl.a companion = zxl.a.a;
			zxl boxModifier = androidx.compose.foundation.layout.b.c(androidx.compose.foundation.layout.b.g(sxy.b(v3p.j(companion,
					0.0F, 0.0F, 0.0F, 36.0F, 7)), 1.0F), 0.9F);
			whl boxPolicy = ws3.d(mc0.a.a, false);
			int hashCode = Long.hashCode(composer.s());
			pep localMap = composer.t();
			zxl materializedModifier = ozc.c(composer, boxModifier);
			hzc.g0.getClass();
			LayoutNode$a nodeFactory = hzc.a.b_3;
			b41 applier = composer.C();
			String uid = null;
			if (applier == null) {
				ayc.b();
				throw null;
			}
			composer.v();
			if (composer.A()) {
				composer.I(nodeFactory);
			} else {
				composer.c();
			}
			ixx.b(composer, hzc.a.f_3, boxPolicy);
			ixx.b(composer, hzc.a.e_3, localMap);
			Integer integer = hashCode;
			ixx.b(composer, hzc.a.g, integer);
			ixx.a(composer, hzc.a.h);
			ixx.b(composer, hzc.a.d_3, materializedModifier);
			SkillLibraryState viewModel = this.viewModel;
			boolean viewModelChanged = composer.y(viewModel);
			Object rememberedPageCount = composer.p();
			pzc$a$a empty = pzc.a.a;
			if (viewModelChanged || rememberedPageCount == empty) {
				rememberedPageCount = new SkillLibraryRef(viewModel, 1);
				composer.G(rememberedPageCount);
			}
			tde pagerState = j6p.b(0, (zah) rememberedPageCount, composer, 0, 3);
			Object state = viewModel.state.getValue();
			boolean viewModelChanged2 = composer.y(viewModel);
			ItemSelectionState navigator = this.navigator;
			boolean scrollKeysChanged = viewModelChanged2 | composer.q(navigator) | composer.y(pagerState);
			Object rememberedScroll = composer.p();
			if (scrollKeysChanged || rememberedScroll == empty) {
				rememberedScroll = new PagerScrollCoroutine(viewModel, navigator, pagerState, null);
				composer.G(rememberedScroll);
			}
			ygf.e(composer, (pbh) rememberedScroll, state);
			Object state2 = viewModel.state.getValue();
			UserProfile2 skill = this.skill;
			if (skill != null) {
				uid = skill.getUid();
			}
			boolean snapKeysChanged = composer.y(viewModel) | composer.q(skill);
			Context context = this.context;
			boolean snapKeysChanged2 = snapKeysChanged | composer.q(context) | composer.y(pagerState);
			Object rememberedSnap = composer.p();
			SkillLibraryState bodyViewModel;
			UserProfile2 bodySkill;
			Context bodyContext;
			if (!snapKeysChanged2 && rememberedSnap != empty) {
				bodyViewModel = viewModel;
				bodySkill = skill;
				bodyContext = context;
			} else {
				tde snapPagerState;
				SkillSnapAnimationCoroutine skillSnapAnimationCoroutine = new SkillSnapAnimationCoroutine(bodyViewModel = viewModel,
					bodySkill = skill, bodyContext = context, snapPagerState = pagerState, null);
				pagerState = snapPagerState;
				composer.G(skillSnapAnimationCoroutine);
				rememberedSnap = skillSnapAnimationCoroutine;
			}
			ygf.f(state2, uid, (pbh) rememberedSnap, composer);
			zxl pagerModifier = androidx.compose.foundation.layout.b.e(companion, 1.0F);
			se3 center = mc0.a.e;
			b5p.a(pagerState, dt3.a_4.b(pagerModifier, center), v3p.a(24.0F, 2), null, 3, 8.0F, null, null, false, null, null, null, null,
					kic.c(593400458, true, new SkillSheetBodyLambda(bodyViewModel, labels, bodySkill, icons, expanded, onClose, bodyContext,
						header, onSelect, onDismiss), composer), composer, 221568,
					24576, 16328);
			composer.u();
		} else {
			composer.f();
		}

		return jvx.a;
	}
}
