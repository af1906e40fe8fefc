/*
 * Handles a boolean toggle from the calendar settings screen: true starts a SetEnabledCoroutine,
 * built with true and the activity, through the view model's change call, while false only asks
 * the view model to refresh.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.todo.CalendarSettingsDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CalendarSyncHandler implements Function1 {
    public final CalendarDeviceSettingsState viewModel;
    public final CalendarSettingsDetailActivity activity;

    public CalendarSyncHandler(final CalendarDeviceSettingsState viewModel, final CalendarSettingsDetailActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        // The cast throws if the argument is not a Boolean.
        final boolean b = (boolean)o;
        final int default_FLAG = CalendarSettingsDetailActivity.DEFAULT_FLAG;
        final CalendarDeviceSettingsState viewModel = this.viewModel;
        if (b) {
            // getClass serves only as a null check, so a null view model or activity throws before
            // the coroutine is built.
            viewModel.getClass();
            final CalendarSettingsDetailActivity activity = this.activity;
            activity.getClass();
            final SetEnabledCoroutine setEnabledCoroutine = new SetEnabledCoroutine(viewModel, true, activity, null);
            viewModel.change(new UnitSupplier7(), setEnabledCoroutine);
        }
        else {
            viewModel.refresh();
        }
        return Unit.INSTANCE;
    }
}
