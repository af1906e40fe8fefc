package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ConfirmDialogAction implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        fur receiver = (fur) obj;
        Composer composer = (Composer) obj2;
        int i = (Integer) obj3;
        receiver.getClass();
        if (composer.m(i & 1, (i & 17) != 16)) {
            olw.b(aiv.g(R.string.try_again, composer), null, hcc.a(R.color.textSecondary, composer), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131066);
        } else {
            composer.f();
        }
        return Unit.INSTANCE;
    }
}
