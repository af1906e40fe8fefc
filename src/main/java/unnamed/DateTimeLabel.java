/*
 * Draws a label row in a composable scope: a tinted folder icon, an 8-unit spacer, a one-line
 * title and, when the shared state holds a timestamp, a one-line time or date. The compact flag
 * enlarges the icon and both texts. The state's isToday flag swaps the title for the localized
 * today string and its color from muted to the highlight token. The timestamp part sits in a
 * replace group whose key differs between the with-time and without-time branches, and the single
 * endReplaceGroup closes whichever one was opened.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import com.lorleto.prirelia.R;

public final class DateTimeLabel implements Func3 {
    public final boolean compact;
    public final LabelState state;
    public final Context context;

    public DateTimeLabel(boolean z, LabelState labelState, Context context) {
        this.compact = z;
        this.state = labelState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        LabelState state = this.state;
        boolean today = state.isToday;
        LabelScope scope = (LabelScope) o;
        Composer composer2 = (Composer) o1;
        ((Integer) o2).getClass();
        scope.getClass();
        DrawableIcon icon = new DrawableIcon(R.drawable.context_note_folder_today);
        Modifier iconSize = Sizes.size(this.compact ? 26.0F : 24.0F);
        ColorToken highlight = LabelColors.highlight;
        IconView.show(icon, null, iconSize, 0, new TintFilter(new ColorBrush(highlight)), composer2, 32816, 8);
        SpacerView.show(Sizes.width(8.0F), composer2, 0);
        // When isToday is true the state's title is not read; otherwise a null title fails at the
        // getClass check on the next line.
        String todayString = today ? this.context.getString(R.string.today) : state.title;
        todayString.getClass();
        Modifier matchParentSize = scope.fillModifier();
        ColorToken titleColor = today ? highlight : LabelColors.muted;
        long titleSize = this.compact ? TextUnitKt.getSp(16) : TextUnitKt.getSp(14);
        LabelText.show(todayString, matchParentSize, new TextSpec(titleColor, new TextSize(titleSize), null, null, 124), 1, composer2, 3072, 0);
        Number timeMillis = state.timeMillis;
        // The two branches open groups with different keys, so the composer keeps separate slots
        // for rows with and without a timestamp.
        if (timeMillis == null) {
            composer2.startReplaceGroup(-585126724);
        } else {
            composer2.startReplaceGroup(-585126723);
            long longValue = timeMillis.longValue();
            Calendar now = Calendar.getInstance();
            Calendar past = Calendar.getInstance();
            past.setTimeInMillis(longValue);
            // Calendar field 1 is YEAR and 6 is DAY_OF_YEAR, so two timestamps both on day 40 but
            // in different years do not count as the same day and take the date pattern.
            boolean z = now.get(1) == past.get(1);
            String format;
            // Same day shows only the time, otherwise a locale date pattern.
            if (z && now.get(6) == past.get(6)) {
                format = DateFormat.getTimeFormat(this.context).format(new Date(longValue));
            } else {
                // Uses the first locale of the context configuration, falling back to the JVM
                // default locale when that lookup yields null.
                Locale locale = this.context.getResources().getConfiguration().getLocales().get(0);
                if (locale == null) {
                    locale = Locale.getDefault();
                }
                String pattern = DateFormat.getBestDateTimePattern(locale, z ? "" : "");
                format = new SimpleDateFormat(pattern, locale).format(new Date(longValue));
            }
            Modifier padding = Paddings.padding(Modifier.Companion, 8.0F, 0.0F, 0.0F, 0.0F, 14);
            // Compact mode gives the time 14sp against 11sp otherwise, while the title gets 16sp
            // against 14sp.
            long timeSize = this.compact ? TextUnitKt.getSp(14) : TextUnitKt.getSp(11);
            LabelText.show(format, padding, new TextSpec(highlight, new TextSize(timeSize), null, null, 124), 1, composer2, 3072, 0);
        }
        composer2.endReplaceGroup();
        return UnitResult.INSTANCE;
    }
}
