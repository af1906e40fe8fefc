package unnamed;

public final class KeyboardEventHandler implements pbh {
    public final CalendarSettings settings;
    public final boolean enabled;
    public final bbh callback;
    public final zah action;

    public KeyboardEventHandler(CalendarSettings calendarSettings, boolean z, bbh callback, zah action, int i) {
        this.settings = calendarSettings;
        this.enabled = z;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        ((Integer) obj2).getClass();
        int iB = pmq.b(1);
        ScreenSizedDialogKt.ScreenSizedDialog(this.settings, this.enabled, this.callback, this.action, composer, iB);
        return jvx.a;
    }
}
