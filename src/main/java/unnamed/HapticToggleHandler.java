/*
 * Counts rapid taps on development builds. The third tap in a series gives haptic feedback, and
 * the seventh flips a persisted enabled flag and shows a toast. The counter's value holds the last
 * tap time and its count holds the running total, and both carry over between invocations. On
 * other builds the count is never advanced, so neither action fires.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class HapticToggleHandler implements Function1 {

    public final Counter state;
    public final Context context;
    public final View view;

    public HapticToggleHandler(
            Counter counter,
            Context context,
            View view
    ) {
        this.state = counter;
        this.context = context;
        this.view = view;
    }

    @Override
    public final Object invoke(Object event) {
        Offset offset =
                (Offset) event;

        Context ctx =
                context;

        boolean isDev =
                BuildUtilsKt.isDevelopBuild(ctx);

        int resultCount;

        long now =
                SystemClock.elapsedRealtime();

        Counter counter =
                state;

        // Taps at 0, 500 and 1000 ms give counts 1, 2 and 3. A stored time later than now also
        // restarts the count.
        if (isDev) {
            Long lastTime =
                    counter.value;

            if (lastTime != null) {
                long delta =
                        lastTime;

                // Taps more than two seconds apart restart the count.
                boolean reset =
                        now < delta
                                || now - delta > 2000L;

                if (reset) {
                    counter.count = 0;
                }
            }

            counter.value = now;

            int c =
                    counter.count;

            c += 1;
            counter.count = c;

            // Reaching 7 zeroes the stored count for the next series, but resultCount still
            // carries 7, so the toggle below runs once.
            if (c == 7) {
                counter.count = 0;
            }

            resultCount = c;
        } else {
            counter.getClass();

            resultCount = 0;
        }

        View view =
                this.view;

        if (resultCount == 3) {
            view.performHapticFeedback(4);
        } else if (resultCount == 7) {
            ViewModelHolder holder =
                    ViewModelHolder.Companion.getInstance(ctx);

            MutableStateFlow flow =
                    holder.enabledState;

            boolean enabled;

            // When the holder is not available the flag is left untouched and enabled is reported
            // as false.
            if (holder.available) {
                Object value =
                        flow.getValue();

                boolean current =
                        ((Boolean) value)
                                .booleanValue();

                enabled = !current;

                // The new value is written to preferences under "enabled" and passed to the flow
                // through j, so the stored and observed values agree.
                holder.preferences.edit()
                        .putBoolean(
                                "enabled",
                                enabled
                        ).apply();

                flow.j(
                        null,
                        Boolean.valueOf(
                                enabled
                        )
                );
            } else {
                enabled = false;
            }

            view.performHapticFeedback(16);

            // Which of the two string resources is shown depends on the new enabled value.
            int message =
                    enabled ? 2132017349 : 2132017346;

            ToastUtils.showToastResource(
                    ctx,
                    message
            );
        }

        return Unit.INSTANCE;
    }
}
