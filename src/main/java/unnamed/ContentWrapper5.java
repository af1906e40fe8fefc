package unnamed;

import java.util.Set;

public final class ContentWrapper5 implements Function2 {
    public final boolean enabled;
    public final Set keys;
    public final ThunkCallback content;
    public final ThunkCallback footer;
    public final SingleParamCallback onChange;
    public final ThunkCallback onDismiss;
    public final int flags;

    public ContentWrapper5(boolean z, Set set, ThunkCallback content, ThunkCallback footer, SingleParamCallback onChange, ThunkCallback onDismiss, int i) {
        this.enabled = z;
        this.keys = set;
        this.content = content;
        this.footer = footer;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.flags = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = Bits.b(this.flags | 1);
        ScheduledTaskRepeatSheetKt.WeekdaySheet(this.enabled, this.keys, this.content, this.footer, this.onChange, this.onDismiss, composer, updatedFlags);
        return UnitValue.UNIT;
    }
}
