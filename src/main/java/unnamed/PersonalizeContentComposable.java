package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsPersonalizeActivity;

public final class PersonalizeContentComposable implements pbh {
    public final SettingsPersonalizeActivity activity;

    public PersonalizeContentComposable(SettingsPersonalizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        int intValue = (Integer) obj2;
        if (composer.m(intValue & 1, (intValue & 3) != 2)) {
            SettingsPersonalizeActivity thiz = this.activity;
            boolean q = composer.q(thiz);
            Object p = composer.p();
            if (q || p == pzc.a.a) {
                p = new ActivityAction(thiz, 1);
                composer.G(p);
            }
            PersonalizeScreen.content((zah) p, null, composer, 0, 2);
        } else {
            composer.f();
        }
        return jvx.a;
    }
}
