package unnamed;

import com.lorleto.prirelia.common.ui.main.HomeScreenComposables;

public final class CommonUiCallback implements TwoParamCallback {
    public final String title;
    public final Modifier4 owner;

    public CommonUiCallback(int ignored, Modifier4 owner, String title) {
        this.title = title;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        UiComposer composer = (UiComposer) arg1;
        ((Integer) arg2).intValue();
        Modifier4 modifier = this.owner;
        String text = this.title;
        int changed = Bits.changed(1);
        HomeScreenComposables.ThinkingEllipsis(changed, composer, modifier, text);
        return UnitValue.UNIT;
    }
}
