package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsPersonalizeActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PersonalizeContentComposable implements Function2 {
    public final SettingsPersonalizeActivity activity;

    public PersonalizeContentComposable(SettingsPersonalizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.m(intValue & 1, (intValue & 3) != 2)) {
            SettingsPersonalizeActivity thiz = this.activity;
            boolean q = composer.q(thiz);
            Object p = composer.p();
            if (q || p == Composer.Companion.getEmpty()) {
                p = new ActivityAction(thiz, 1);
                composer.G(p);
            }
            PersonalizeScreen.content((Function0) p, null, composer, 0, 2);
        } else {
            composer.f();
        }
        return Unit.INSTANCE;
    }
}
