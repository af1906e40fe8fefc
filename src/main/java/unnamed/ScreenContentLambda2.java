package unnamed;

//w import com.lorleto.prirelia.common.ui.main.assistant.DailyActivity;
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
        Object empty = Composer.Companion.getEmpty();
        BaseActivity owner = this.owner;
        switch (selectedBranch) {
            case 0: {
//w             DailyActivity dailyActivity = (DailyActivity) owner;
//w             Composer composer = (Composer) ctx;
//w             int argMask = (Integer) modifier;
//w             int initialTab = DailyActivity.INITIAL_TAB;
//w             if (composer.shouldExecute((argMask & 3) != 2, argMask & 1)) {
//w                 AppViewModel2 viewModel = (AppViewModel2) dailyActivity.viewModel.getValue();
//w                 Object closeObj = composer.rememberedValue();
//w                 if (closeObj == empty) {
//w                     closeObj = new DailyActivityAction();
//w                     composer.updateRememberedValue(closeObj);
//w                 }
//w                 Function0 closeCallback = (Function0) closeObj;
//w                 boolean activityChanged = composer.changed(dailyActivity);
//w                 Object stateObj = composer.rememberedValue();
//w                 if (activityChanged || stateObj == empty) {
//w                     stateObj = new ScreenAction(dailyActivity, 0);
//w                     composer.updateRememberedValue(stateObj);
//w                 }
//w                 DailyScreens.DailyPageScreen(viewModel, closeCallback, (Function0) stateObj, composer, 48);
//w             } else {
//w                 composer.skipToGroupEnd();
//w             }
                return Unit.INSTANCE;
            }
            default: {
                SettingsRingIntroActivity ringActivity = (SettingsRingIntroActivity) owner;
                Composer composer = (Composer) ctx;
                int argMask = (Integer) modifier;
                if (composer.shouldExecute((argMask & 3) != 2, argMask & 1)) {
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
                    RingSettingsScreensKt.SettingsRingIntroPage(introViewModel, ringActionCallback, screenHolderCallback, appActionCallback, (Function0) dismissObj, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
