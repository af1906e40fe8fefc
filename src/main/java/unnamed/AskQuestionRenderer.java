package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskPageKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AskQuestionRenderer implements Function2 {
    public final String question;
    public final SingleParamCallback onAnswer;
    public final SingleParamCallback onSkip;
    public final ThunkCallback onClose;

    public AskQuestionRenderer(String question, SingleParamCallback onAnswer, SingleParamCallback onSkip, ThunkCallback onClose, int changed) {
        this.question = question;
        this.onAnswer = onAnswer;
        this.onSkip = onSkip;
        this.onClose = onClose;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        AskPageKt.HandleSessionEvents(this.question, this.onAnswer, this.onSkip, this.onClose, composer, Bits.changedFlags(1));
        return Unit.INSTANCE;
    }
}
