package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskViewModel2;

public final class AskScreenContent implements TwoParamCallback {

    public final AskViewModel2 viewModel;
    public final ThunkCallback onFirst;
    public final ThunkCallback onSecond;
    public final ThunkCallback onThird;

    public AskScreenContent(AskViewModel2 askViewModel2, ThunkCallback function05, ThunkCallback function06, ThunkCallback function07, int i) {
        this.viewModel = askViewModel2;
        this.onFirst = function05;
        this.onSecond = function06;
        this.onThird = function07;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).getClass();
        int changedInstance = Bits.updateFlags(1);
        ChatSearchKt.showAskContent(this.viewModel, this.onFirst, this.onSecond, this.onThird, composer, changedInstance);
        return UnitValue.UNIT;
    }
}
