package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskSourceSheetKt;

public final class AskItemLambda implements Function2 {
    public final int flags;
    public final Integer itemId;
    public final Modifier3 modifier;

    /**
     * The third argument is ignored.
     */
    public AskItemLambda(Integer itemId, Modifier3 modifier, int unused, int flags) {
        this.itemId = itemId;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object intFlags) {
        // The incoming intFlags are ignored and updateChangedFlags(1) is passed instead. The
        // stored flags go as the last argument.
        AskSourceSheetKt.SourceIndexBadge(this.itemId, this.modifier, (Composer) composer, Bits.updateChangedFlags(1), this.flags);
        return UnitValue.UNIT;
    }
}
