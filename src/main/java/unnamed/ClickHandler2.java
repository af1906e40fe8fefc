package unnamed;

import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryAction;
import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryActivity;

public final class ClickHandler2 implements SingleParamCallback {
    public final int variant;
    public final Object target;

    public ClickHandler2(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                ((ThunkCallback) target).invoke();
                return UnitValue.UNIT;
            case 1:
                SingleParamCallback onClick = (SingleParamCallback) target;
                Float delta = (Float) obj;
                onClick.invoke(delta);
                return UnitValue.UNIT;
            default:
                SkillLibraryActivity this$0 = (SkillLibraryActivity) target;
                SuggestionItem skillItem = (SuggestionItem) obj;
                int resultNone = SkillLibraryActivity.RESULT_NONE;
                this$0.finishThisPage(new SkillLibraryAction.Selected(skillItem));
                return UnitValue.UNIT;
        }
    }
}
