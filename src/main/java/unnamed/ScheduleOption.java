/*
 * The two scheduling choices, Now and Later. Each one bundles an icon drawable with three
 * composable functions that produce its title, subtitle and color when called with a Composer and
 * change flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public enum ScheduleOption {
    Now(com.lorleto.prirelia.R.drawable.ic_filled_flash, new DualModeFunction(1), new NowSubtitleProvider(), NowColorProvider.INSTANCE),
    Later(com.lorleto.prirelia.R.drawable.ic_outlined_calendar, new SwitchedInvoker(1), new LaterSubtitleProvider(), LaterColorProvider.INSTANCE);

    public final int iconRes;
    public final Function2<Composer, Integer, CalendarColor> colorContent;
    public final Function2<Composer, Integer, String> subtitleContent;
    public final Function2<Composer, Integer, String> titleContent;

    /**
     * The arguments come in the order icon, title, subtitle, color. The wildcard-typed functions
     * are cast, unchecked, to the exact Function2 types of the fields, so a wrongly typed result
     * only fails where it is used.
     */
    ScheduleOption(int i, Function2<? super Composer, ? super Integer, String> function2, Function2<? super Composer, ? super Integer, String> function22, Function2<? super Composer, ? super Integer, CalendarColor> function23) {
        this.iconRes = i;
        this.titleContent = (Function2<Composer, Integer, String>) function2;
        this.subtitleContent = (Function2<Composer, Integer, String>) function22;
        this.colorContent = (Function2<Composer, Integer, CalendarColor>) function23;
    }
}
