/*
 * Composable callback that re-runs AskPageKt.HandleSessionEvents with the question and the three
 * callbacks captured at construction; the constructor's changed argument is not stored.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskPageKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AskQuestionRenderer implements Function2 {
    public final String question;
    public final Function1 onAnswer;
    public final Function1 onSkip;
    public final Function0 onClose;

    public AskQuestionRenderer(String question, Function1 onAnswer, Function1 onSkip, Function0 onClose, int changed) {
        this.question = question;
        this.onAnswer = onAnswer;
        this.onSkip = onSkip;
        this.onClose = onClose;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // The Integer flags argument is only checked for null before this call, which always
        // passes updateChangedFlags(1) in its place.
        AskPageKt.HandleSessionEvents(this.question, this.onAnswer, this.onSkip, this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
