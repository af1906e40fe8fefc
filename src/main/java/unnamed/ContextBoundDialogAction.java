package unnamed;

import android.content.Context;

public final class ContextBoundDialogAction implements TriFunction {
    public final Context context;

    public ContextBoundDialogAction(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FloatFrameMapper floatFrameMapper = (FloatFrameMapper) obj;
        pzc composer = (pzc) obj2;
        int intValue = ((Integer) obj3).intValue();
        Object[] args = new Object[0];
        floatFrameMapper.getClass();
        if (composer.m(intValue & 1, (intValue & 17) != 16)) {
            String string = LocaleUtilsKt.getString(this.context, 2132017995, args);
            TextHelper.text(string, null, 0x0L, 0x0L, null, null, null, 0x0L, null,
                    null, 0x0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070);
        } else {
            composer.f();
        }
        return UnitValue.UNIT;
    }
}
