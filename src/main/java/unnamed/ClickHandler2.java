/*
 * One callback class serves three different actions, and the variant given at construction chooses
 * which one runs. target must hold the type that variant expects, or invoke throws
 * ClassCastException.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryAction;
import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickHandler2 implements Function1 {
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
            // Variant 0 ignores the argument and runs a no-argument function.
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 1:
                // Variant 1 forwards the Float argument unchanged to a one-argument function.
                Function1 onClick = (Function1) target;
                Float delta = (Float) obj;
                onClick.invoke(delta);
                return Unit.INSTANCE;
            default:
                // Any other variant treats target as the skill library screen and finishes it with
                // a Selected action carrying the clicked SuggestionItem.
                SkillLibraryActivity this$0 = (SkillLibraryActivity) target;
                SuggestionItem skillItem = (SuggestionItem) obj;
                int resultNone = SkillLibraryActivity.RESULT_NONE;
                this$0.finishThisPage(new SkillLibraryAction.Selected(skillItem));
                return Unit.INSTANCE;
        }
    }
}
