/*
 * A Compose content lambda that renders two SettingsItem rows, one for the start date and one for
 * the end date. Both rows share one formatter and one picker state. Each row gets a localized
 * title and a restartable trailing label built from the date, formatter, context, date state and
 * picker state. Each row also gets a click action that is remembered in the composition and
 * rebuilt only when its inputs change. When the change flags allow skipping, nothing is emitted.
 */
package unnamed;

import android.content.Context;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.lorleto.prirelia.R;

public final class DateLabelsContent implements Function2 {

    public final Context $context;
    public final LocalDate $startDate;
    public final MutableState $startDateState;
    public final LocalDate $endDate;
    public final MutableState $endDateState;
    public final DateTimeFormatter formatter;
    public final MutableState pickerState;

    public DateLabelsContent(Context context, LocalDate localDate, MutableState mutableState, LocalDate localDate2, MutableState mutableState2, DateTimeFormatter dateTimeFormatter, MutableState mutableState3) {
        this.$context = context;
        this.$startDate = localDate;
        this.$startDateState = mutableState;
        this.$endDate = localDate2;
        this.$endDateState = mutableState2;
        this.formatter = dateTimeFormatter;
        this.pickerState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;

        // The body runs unless the low two flag bits equal 2. For example, flags of 2 skip the
        // body, while 0 or 3 run it.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Object[] elements = new Object[0];
            Context context = this.$context;
            String title = LocaleUtilsKt.getLocalizedString(context, R.string.start_date, elements);
            LocalDate startDate = this.$startDate;
            DateTimeFormatter formatter = this.formatter;
            MutableState startDateState = this.$startDateState;
            MutableState pickerState = this.pickerState;
            // The fixed integer key identifies this restartable lambda in the composition; the
            // end-date row below uses a different key so the two do not collide.
            ComposableLambda composableLambda = ThreadsEventsProofOfWorkLoaderKt.rememberRestartable(-443672866, true, new StartDateLabel(startDate, formatter, context, startDateState, pickerState), composer);
            // The start click action is rebuilt when the context, start date or start-date state
            // instance changes. The picker state is not part of this check.
            boolean changed = composer.changed(context) | composer.changed(startDate) | composer.changedInstance(startDateState);
            Object onStartClick = composer.rememberedValue();
            // Composer.Empty marks a slot that has never stored a value, so the action is also
            // created on the first composition.
            Object empty = Composer.Companion.getEmpty();
            if (changed || onStartClick == empty) {
                onStartClick = new StartDateClickAction(startDate, startDateState, context, pickerState);
                composer.updateRememberedValue(onStartClick);
            }
            SettingsItemKt.SettingsItem(null, null, 0.0F, false, title, null, null, composableLambda, false, false, 0L, 0L, false, (Function0) onStartClick, composer, 905969664,
                    0, 15599);

            String title2 = LocaleUtilsKt.getLocalizedString(context, R.string.end_date);
            LocalDate endDate = this.$endDate;
            MutableState endDateState = this.$endDateState;
            // This mirrors the start row with the end date and end-date state; the picker state
            // and formatter are shared with the start row.
            ComposableLambda composableLambda2 = ThreadsEventsProofOfWorkLoaderKt.rememberRestartable(394638791, true, new EndDateLabel(endDate, formatter, context, endDateState, pickerState), composer);
            boolean changed2 = composer.changed(context) | composer.changed(endDate) | composer.changedInstance(endDateState);
            Object onEndClick = composer.rememberedValue();
            // The Empty sentinel read earlier is reused, and any change in the end row's inputs
            // replaces its remembered action.
            if (changed2 || onEndClick == empty) {
                onEndClick = new EndDateClickAction(endDate, endDateState, context, pickerState);
                composer.updateRememberedValue(onEndClick);
            }
            SettingsItemKt.SettingsItem(null, null, 0.0F, false, title2, null, null, composableLambda2, false, false, 0L, 0L, false, (Function0) onEndClick, composer, 905969664,
                    6, 14575);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
