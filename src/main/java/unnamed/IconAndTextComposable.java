/*
 * Composable lambda that draws the custom-prompt drawable as a 16-unit icon, with a text from
 * string resources and a grey color resource. The changed bits decide whether drawing can be
 * skipped; when it is skipped, the previous group is kept.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import com.lorleto.prirelia.R;

public final class IconAndTextComposable implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            ResourcePainter painter = PainterResources_androidKt.painterResource(R.drawable.mine_custom_prompt, composer, 0);
            Modifier modifier = ComposeUnits.size(Modifier.Companion, 16.0F);
            // The string, the size modifier and the color are all resolved in this composition and
            // then passed to IconComponents.Icon.
            IconComponents.Icon(painter, StringResources_androidKt.stringResource(R.string.settings_devices_custom_prompt_text, composer, 0), modifier, ColorResources_androidKt.colorResource(R.color.grey_550, composer, 0), composer, 392, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
