package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskComposablesKt;

public final class AskLabel implements pbh {
    public final String label;
    public final int labelRes;

    public AskLabel(final String label, final int editLabel, final int labelRes) {
        this.label = label;
        this.labelRes = labelRes;
    }

    @Override
    public final Object invoke(Object composer, final Object changed) {
        pzc comp = (pzc) composer;
        ((Integer) changed).getClass();
        AskComposablesKt.LoadingStatus(ChangedFlags.b(1), this.labelRes, comp, this.label);
        return UnitValue.UNIT;
    }
}
