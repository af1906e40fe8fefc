package unnamed;

import androidx.compose.ui.node.LayoutNode$a;

import com.lorleto.prirelia.common.ui.ask.skill.SkillCardKt;

import java.util.List;

public final class AskSkillBlock implements TriFunction {
    public final SkillListItem $skillState;
    public final SingleParamCallback $editSkill;
    public final int $skillIndex;
    public final List $skillList;
    public final SkillTab $skillType;
    public final SkillLibraryState $this_AskSkillList;

    public AskSkillBlock(SkillListItem skillListItem, SingleParamCallback singleParamCallback, int i, List list, SkillTab skillTab, SkillLibraryState skillLibraryState) {
        this.$skillState = skillListItem;
        this.$editSkill = singleParamCallback;
        this.$skillIndex = i;
        this.$skillList = list;
        this.$skillType = skillTab;
        this.$this_AskSkillList = skillLibraryState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SkillItemScope itemScope = (SkillItemScope) obj;
        pzc composer = (pzc) obj2;
        int intValue = (Integer) obj3;
        itemScope.getClass();
        if ((intValue & 6) == 0) {
            intValue |= composer.y(itemScope) ? 4 : 2;
        }
        if (composer.m(intValue & 1, (intValue & 19) != 18)) {
            Modifier4 itemModifier = SkillItemScope.itemModifier(itemScope);
            whl policy = BoxAlignment.policyFor(AlignmentDefaults.Presets.topStart, false);
            int iHashCode = Long.hashCode(composer.s());
            CallBuilderFactory locals = composer.t();
            Modifier4 materialized = ComposeLayout2.materialize(composer, itemModifier);
            hzc.g0.getClass();
            LayoutNode$a layoutNode$a = hzc.a.b_3;
            if (composer.C() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.v();
            if (composer.A()) {
                composer.I(layoutNode$a);
            } else {
                composer.c();
            }
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.f_3, policy);
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.e_3, locals);
            Integer compositeKeyHash = Integer.valueOf(iHashCode);
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.g, compositeKeyHash);
            BooleanFlagFactory.registerCallback(composer, hzc.a.h);
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.d_3, materialized);
            boolean zY = composer.y(this.$editSkill) | composer.y(this.$skillState);
            Object objP = composer.p();
            pzc.a.a empty = pzc.a.a;
            if (zY || objP == empty) {
                objP = new EditSkillAction(this.$editSkill, this.$skillState);
                composer.G(objP);
            }
            ThunkCallback editCallback = (ThunkCallback) objP;
            boolean zK = composer.k(this.$skillIndex) | composer.q(this.$skillList) | composer.k(this.$skillType.ordinal());
            Object objP2 = composer.p();
            if (zK || objP2 == empty) {
                objP2 = new SkillSelectAction(this.$this_AskSkillList, this.$skillIndex, this.$skillList, this.$skillType);
                composer.G(objP2);
            }
            SkillCardKt.SkillTemplateCard(this.$skillState, editCallback, (ThunkCallback) objP2, composer, 0);
            composer.u();
        } else {
            composer.f();
        }
        return UnitValue.UNIT;
    }
}
