/*
 * Composable content whose kind selects one of two screens. Kind 0 draws a QuickOpenTitle for a
 * QuickOpenItem, and any other kind builds the connect-apps settings screen of a
 * SettingsConnectAppsActivity. Each branch skips itself when Compose reports no change. The
 * settings branch remembers an int state, an activity-result launcher and several callbacks, then
 * passes them with the activity's view model to HostCallbacks.render.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsConnectAppsActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.IntState;

public final class SettingsConnectAppsContent implements Function2 {
    public final Object target;
    /**
     * Selects the branch in invoke: 0 means the quick-open title and any other value the settings
     * screen; target must have the matching type or the cast throws.
     */
    public final int kind;

    public SettingsConnectAppsContent(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                QuickOpenItem quickOpenItem = (QuickOpenItem) target;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Runs the body unless the low two bits of changed equal 2, which Compose uses for
                // unchanged inputs; otherwise the whole group is skipped.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    QuickOpenWidgetComposables.QuickOpenTitle(quickOpenItem, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                SettingsConnectAppsActivity settingsConnectAppsActivity = (SettingsConnectAppsActivity) target;
                Composer composer2 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                int i2 = SettingsConnectAppsActivity.REQUEST_CODE;
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Object[] objArr = new Object[0];
                    Object stateFactory = composer2.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // Composer.Companion.getEmpty marks a slot that has not been remembered yet,
                    // so the state factory is created once and reused on later recompositions.
                    if (stateFactory == empty) {
                        stateFactory = new ConnectAppsSettingsAction();
                        composer2.updateRememberedValue(stateFactory);
                    }
                    // rememberState is given no keys, so the int state survives recomposition and
                    // is shared by the result handler and the value setter below.
                    IntState intState = (IntState) ResourceStateFactory.rememberState(objArr, (Function0) stateFactory, composer2, 48);
                    LaunchContract contract = new LaunchContract();
                    boolean y = composer2.changedInstance(intState) | composer2.changed(settingsConnectAppsActivity);
                    Object resultHandler = composer2.rememberedValue();
                    // Each callback is rebuilt only when something it captures changes, here the
                    // state instance or the activity; otherwise the remembered object is reused.
                    if (y || resultHandler == empty) {
                        resultHandler = new ConnectAppsResultHandler(settingsConnectAppsActivity, intState);
                        composer2.updateRememberedValue(resultHandler);
                    }
                    // The launcher is remembered with the result handler, and LauncherAction below
                    // captures it, so LauncherAction is rebuilt whenever the launcher changes.
                    LauncherResultObserver launcher = LauncherFactory.rememberLauncher(contract, (Function1) resultHandler, composer2, 0);
                    ConnectAppsViewModel connectAppsViewModel = (ConnectAppsViewModel) settingsConnectAppsActivity.viewModel.getValue();
                    boolean q = composer2.changed(settingsConnectAppsActivity);
                    Object activityAction = composer2.rememberedValue();
                    if (q || activityAction == empty) {
                        activityAction = new ActivityAction(settingsConnectAppsActivity, 1);
                        composer2.updateRememberedValue(activityAction);
                    }
                    Function0 thunkCallback = (Function0) activityAction;
                    // Reading the int value during composition means a change to the state
                    // recomposes this content with the new value.
                    int intValue2 = intState.getIntValue();
                    boolean y2 = composer2.changedInstance(intState);
                    Object valueSetter = composer2.rememberedValue();
                    if (y2 || valueSetter == empty) {
                        valueSetter = new IntValueSetter2(intState);
                        composer2.updateRememberedValue(valueSetter);
                    }
                    Function1 singleParamCallback = (Function1) valueSetter;
                    boolean y3 = composer2.changed(launcher) | composer2.changed(settingsConnectAppsActivity);
                    Object launcherAction = composer2.rememberedValue();
                    if (y3 || launcherAction == empty) {
                        launcherAction = new LauncherAction(launcher, settingsConnectAppsActivity);
                        composer2.updateRememberedValue(launcherAction);
                    }
                    Function0 thunkCallback2 = (Function0) launcherAction;
                    boolean q2 = composer2.changed(settingsConnectAppsActivity);
                    Object activityConsumer = composer2.rememberedValue();
                    if (q2 || activityConsumer == empty) {
                        activityConsumer = new ActivityConsumer(settingsConnectAppsActivity, 1);
                        composer2.updateRememberedValue(activityConsumer);
                    }
                    Function1 singleParamCallback2 = (Function1) activityConsumer;
                    boolean q3 = composer2.changed(settingsConnectAppsActivity);
                    Object itemHandler = composer2.rememberedValue();
                    if (q3 || itemHandler == empty) {
                        itemHandler = new ActivityItemHandler(settingsConnectAppsActivity);
                        composer2.updateRememberedValue(itemHandler);
                    }
                    HostCallbacks.render(connectAppsViewModel, thunkCallback, intValue2, singleParamCallback, thunkCallback2, singleParamCallback2, (Function1) itemHandler, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
