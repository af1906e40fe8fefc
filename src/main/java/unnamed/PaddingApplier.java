package unnamed;

import kotlin.Unit;

public final class PaddingApplier implements Func1 {
    public final FloatRect padding;

    public PaddingApplier(FloatRect floatRect) {
        this.padding = floatRect;
    }

    @Override
    public final Object invoke(Object obj) {
        TextFieldProps elevation = (TextFieldProps) obj;
        elevation.getClass();
        // Elevation takes the rect's left and pivotY takes its top. Right and bottom are not used.
        elevation.setElevation(padding.left);
        elevation.setPivotY(padding.top);
        return Unit.INSTANCE;
    }
}
