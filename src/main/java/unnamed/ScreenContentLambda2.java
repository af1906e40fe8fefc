/*
 * Compose content lambda for two activities, chosen by kind: 0 shows the daily page for a
 * DailyActivity, and anything else shows the ring intro page for a SettingsRingIntroActivity.
 * Compose passes the composer and a flags mask. Each branch either skips the group or reads the
 * activity's view model and hands it, with remembered callbacks, to its screen.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.assistant.DailyActivity;
import com.lorleto.prirelia.common.ui.settings.devices.SettingsRingIntroActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    public final int kind;
    public final BaseActivity owner;

    public ScreenContentLambda2(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object ctx, Object modifier) {
        int selectedBranch = this.kind;
        // Compared against each remembered value to tell an unset slot from a stored one.
        Object empty = Composer.Companion.getEmpty();
        BaseActivity owner = this.owner;
        switch (selectedBranch) {
            case 0: {
                DailyActivity dailyActivity = (DailyActivity) owner;
                Composer composer = (Composer) ctx;
                int argMask = (Integer) modifier;
                int initialTab = DailyActivity.INITIAL_TAB;
                // The first argument is false only when the low two bits of the mask equal 2 (for
                // example, mask 6), which lets the composer skip. The skip path ends the group
                // with skipToGroupEnd.
                if (composer.shouldExecute((argMask & 3) != 2, argMask & 1)) {
                    AppViewModel2 viewModel = (AppViewModel2) dailyActivity.viewModel.getValue();
                    // The rememberedValue calls must stay in the same order on every run, because
                    // each one reads the next slot; adding or reordering one shifts the rest.
                    Object closeObj = composer.rememberedValue();
                    if (closeObj == empty) {
                        // Remembered with no key, so the close action is created once and then
                        // reused.
                        closeObj = new DailyActivityAction();
                        composer.updateRememberedValue(closeObj);
                    }
                    Function0 closeCallback = (Function0) closeObj;
                    boolean activityChanged = composer.changed(dailyActivity);
                    Object stateObj = composer.rememberedValue();
                    // Rebuilt whenever the activity instance changes, so the screen action never
                    // holds an old activity.
                    if (activityChanged || stateObj == empty) {
                        stateObj = new ScreenAction(dailyActivity, 0);
                        composer.updateRememberedValue(stateObj);
                    }
                    DailyScreens.DailyPageScreen(viewModel, closeCallback, (Function0) stateObj, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                SettingsRingIntroActivity ringActivity = (SettingsRingIntroActivity) owner;
                Composer composer = (Composer) ctx;
                int argMask = (Integer) modifier;
                if (composer.shouldExecute((argMask & 3) != 2, argMask & 1)) {
                    // Each of the four callbacks below is keyed on the activity: a changed
                    // activity or an unset slot creates a fresh callback and stores it.
                    SettingsRingIntroViewModel introViewModel = (SettingsRingIntroViewModel) ringActivity.viewModel.getValue();
                    boolean actionChanged = composer.changed(ringActivity);
                    Object stateObj = composer.rememberedValue();
                    if (actionChanged || stateObj == empty) {
                        stateObj = (Function1<Function0<Unit>, Unit>) ringActivity::withLogin;
                        composer.updateRememberedValue(stateObj);
                    }
                    Function1 ringActionCallback = (Function1) stateObj;
                    boolean screenHolderChanged = composer.changed(ringActivity);
                    Object screenHolderObj = composer.rememberedValue();
                    if (screenHolderChanged || screenHolderObj == empty) {
                        screenHolderObj = (Function0<Unit>) () -> { ringActivity.finish(); return Unit.INSTANCE; };
                        composer.updateRememberedValue(screenHolderObj);
                    }
                    Function0 screenHolderCallback = (Function0) screenHolderObj;
                    boolean appActionChanged = composer.changed(ringActivity);
                    Object appActionObj = composer.rememberedValue();
                    if (appActionChanged || appActionObj == empty) {
                        appActionObj = (Function0<Unit>) ringActivity::openBuyPage;
                        composer.updateRememberedValue(appActionObj);
                    }
                    Function0 appActionCallback = (Function0) appActionObj;
                    boolean dismissChanged = composer.changed(ringActivity);
                    Object dismissObj = composer.rememberedValue();
                    if (dismissChanged || dismissObj == empty) {
                        dismissObj = (Function0<Unit>) () -> { ringActivity.finish(); return Unit.INSTANCE; };
                        composer.updateRememberedValue(dismissObj);
                    }
                    // Callbacks are passed in this order: the login wrapper, finish, open buy
                    // page, finish.
                    RingSettingsScreensKt.SettingsRingIntroPage(introViewModel, ringActionCallback, screenHolderCallback, appActionCallback, (Function0) dismissObj, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
