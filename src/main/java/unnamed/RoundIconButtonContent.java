/*
 * Composable content for a round, clickable icon button that calls onClick when tapped. The icon,
 * its content description and its tint all come from resources.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.draw.ClipKt;

public final class RoundIconButtonContent implements Function2 {
    public final Function0 onClick;
    
    public RoundIconButtonContent(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override public final Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        int changed = (Integer) obj2;
        // When the change flags report nothing new and the Composer allows skipping, the body is
        // skipped and the previous output is kept.
        if (c.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The clip comes before clickable so the touch area is circular. The padding of 8 lies
            // inside the clickable area, around the icon.
            Modifier modifier = ComposeUnits.padding(ComposeUnits.clickable(ClipKt.clip(Modifier.Companion, RoundedCornerShapeKt.getCircleShape()), false, null, null, onClick, 15), 8.0f);
            Painter painter = PainterResources_androidKt.painterResource(2131231140, c, 0);
            long tint = ColorResources_androidKt.colorResource(2131100945, c, 0);
            ComposeUnits.icon(painter, StringResources_androidKt.stringResource(2132018418, c, 0), modifier, tint, c, 8, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
