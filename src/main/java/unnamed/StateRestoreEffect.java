package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateRestoreEffect implements Function2 {
    public final String cacheKey;
    public final SnapshotState loading;

    public StateRestoreEffect(String cacheKey, SnapshotState loading) {
        this.cacheKey = cacheKey;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) flagsArg;
        if (composer.m(intValue & 1, (intValue & 3) != 2)) {
            SnapshotState loading = this.loading;
            boolean changed = composer.q(loading);
            Object remembered = composer.p();
            if (changed || remembered == Composer.a.a) {
                remembered = new ResetAction3(loading, 0);
                composer.G(remembered);
            }
            DownloadingDialogKt.DownloadingDialog(0, composer, (Function0) remembered, this.cacheKey);
        } else {
            composer.f();
        }
        return Unit.INSTANCE;
    }
}
