/*
 * Composable content that shows a placeholder label when there is no recurrence rule, and
 * otherwise a list of six frequency options with the one matching the rule preselected. The rule
 * is reduced to a single Frequency and the option labels come from string resources. Both go, with
 * the context, the rule and onSelect, into a restartable ScheduleOptionsContent inside
 * SurfaceFactory.ContentContainer.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class RecurrenceFrequencyPicker implements Function2 {
    public final RecurrenceRule recurrence;
    public final Context message;
    public final Function1 onSelect;

    public RecurrenceFrequencyPicker(final RecurrenceRule recurrence, final Context message, final Function1 onSelect) {
        this.recurrence = recurrence;
        this.message = message;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int intValue = (int)o2;
        // The body runs unless the low two flag bits equal 2 and the composer allows skipping, and
        // a skipped call keeps its previous output through skipToGroupEnd.
        if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            final RecurrenceRule recurrence = this.recurrence;
            if (recurrence == null) {
                // Each branch has its own replace-group key, so switching between a null and a
                // non-null rule replaces the content instead of reusing it.
                composer.startReplaceGroup(393144302);
                final Modifier modifier = ComposeUnits.padding(Modifier.Companion, 0.0F, 36.0F, 1);
                TextLabel.render(StringResources_androidKt.stringResource(2132020353, composer, 0), modifier, ColorResources_androidKt.colorResource(2131099922, composer, 0), 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 48, 0, 131064);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(393491161);
                final Frequency once = Frequency.Once;
                final Frequency hourly = Frequency.Hourly;
                final Frequency daily = Frequency.Daily;
                final Frequency weekly = Frequency.Weekly;
                final Frequency monthly = Frequency.Monthly;
                final Frequency custom2 = Frequency.Custom;
                final RecurrenceRule.RecurrenceFrequency frequency = recurrence.frequency;
                Frequency hourly2;
                // A null frequency always means Once, whatever the interval. A preset applies only
                // for an interval of 1 or less, so daily with interval 1 is Daily while weekly
                // with interval 2 is Custom. Any frequency other than the four listed is also
                // Custom.
                if (frequency == null) {
                    hourly2 = once;
                }
                else if (recurrence.interval <= 1) {
                    if (frequency == RecurrenceRule.RecurrenceFrequency.HOURLY) {
                        hourly2 = hourly;
                    }
                    else if (frequency == RecurrenceRule.RecurrenceFrequency.DAILY) {
                        hourly2 = daily;
                    }
                    else if (frequency == RecurrenceRule.RecurrenceFrequency.WEEKLY) {
                        hourly2 = weekly;
                    }
                    else if (frequency == RecurrenceRule.RecurrenceFrequency.MONTHLY) {
                        hourly2 = monthly;
                    }
                    else {
                        hourly2 = custom2;
                    }
                }
                else {
                    hourly2 = custom2;
                }
                // The option order is fixed as Once, Hourly, Daily, Weekly, Monthly and Custom,
                // each paired with its localized label.
                final List h = ListFactory.of(new ValuePair<>(StringResources_androidKt.stringResource(2132020362, composer, 0), once), new ValuePair<>(StringResources_androidKt.stringResource(2132020355, composer, 0), hourly), new ValuePair<>(StringResources_androidKt.stringResource(2132020348, composer, 0), daily), new ValuePair<>(StringResources_androidKt.stringResource(2132020369, composer, 0), weekly), new ValuePair<>(StringResources_androidKt.stringResource(2132020358, composer, 0), monthly), new ValuePair<>(StringResources_androidKt.stringResource(2132020345, composer, 0), custom2));
                SurfaceFactory.ContentContainer(RememberUtilsKt.rememberRestartable(1352078054, true, new ScheduleOptionsContent(h, hourly2, message, recurrence, onSelect), composer), composer, 6);
                composer.endReplaceGroup();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
