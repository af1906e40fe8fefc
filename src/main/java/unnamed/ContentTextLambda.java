/*
 * Composable content that shows a string resource through ContentScreens.ShowText.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ContentTextLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = (Integer) obj2;
        // Runs the body unless the change flags' low two bits equal 2 and the composer allows
        // skipping. For example, flags of 2 give false, so the group may be skipped.
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            String strStringResource = StringResources_androidKt.stringResource(2132017363, composer, 0);
            ContentScreens.ShowText(strStringResource, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
