/*
 * Starts AskActivity for a normal ask task. A string read from the app's resources is passed as
 * the section id, and fixed values fill the remaining launch arguments.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.AskActivity;
import com.lorleto.prirelia.common.ui.ask.AskTaskType;

public final class LaunchAskHelper {
    public static final void launchAsk(Context context) {
        String sectionIdOrNull = ResourceLoader.getString(context, 2132017276);
        AskTaskType.NormalTask askTaskType = AskTaskType.NormalTask.INSTANCE;
        AskActivity.ActivityLauncher.start(context, null, null, null, null, false, true, askTaskType, sectionIdOrNull, 124);
    }
}
