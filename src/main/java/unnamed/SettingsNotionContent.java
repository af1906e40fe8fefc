package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsNotionActivity;

public final class SettingsNotionContent implements pbh {
    public final SettingsNotionActivity activity;

    public SettingsNotionContent(SettingsNotionActivity settingsNotionActivity) {
        this.activity = settingsNotionActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer2 = (pzc) obj;
        int num = (Integer) obj2;
        if (composer2.m(num & 1, (num & 3) != 2)) {
            SettingsNotionActivity settingsNotionActivity = this.activity;
            boolean changed = composer2.q(settingsNotionActivity);
            Object p = composer2.p();
            if (changed || p == pzc.a.a) {
                p = new ActionRunnable4(settingsNotionActivity, 1);
                composer2.G(p);
            }
            SettingsNotionKt.SettingsNotionPage((zah) p, composer2, 0);
        } else {
            composer2.f();
        }
        return jvx.a;
    }
}
