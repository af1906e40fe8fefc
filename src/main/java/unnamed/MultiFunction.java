package unnamed;

import android.content.Context;

public final class MultiFunction implements SingleParamCallback {
    public final int kind;

    public MultiFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    PointerOffset offset = (PointerOffset) obj;
                    return UnitValue.UNIT;
                }
            default:
                return LanguageOption.bulgarianLocalized((Context) obj);
        }
    }
}
