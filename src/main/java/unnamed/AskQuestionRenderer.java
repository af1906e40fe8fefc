package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskPageKt;

public final class AskQuestionRenderer implements pbh {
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
        pzc composer = (pzc) o;
        ((Integer) o2).getClass();
        AskPageKt.HandleSessionEvents(this.question, this.onAnswer, this.onSkip, this.onClose, composer, Bits.changedFlags(1));
        return UnitValue.UNIT;
    }
}
