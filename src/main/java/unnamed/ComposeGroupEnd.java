package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeGroupEnd implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = (Integer) changedArg;
        if (!composer.m(i & 1, (i & 3) != 2)) {
            composer.f();
        }
        return Unit.INSTANCE;
    }
}
