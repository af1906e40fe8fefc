/*
 * Composable content lambda that draws a labeled arrow via NoteDrawerUi, using a string resource
 * and a color resource as label and color. The fur argument is only null-checked.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DialogActionHandler
  implements Function3
{
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2, Object paramObject3)
  {
    paramObject1 = (fur)paramObject1;
    Composer localComposer = (Composer)paramObject2;
    int i = ((Integer)paramObject3).intValue();
    paramObject1.getClass();
    // The composer runs the body unless the changed bits show no change (value 16 in the 0x11
    // mask) and skipping is allowed, in which case it skips to the group end.
    if (localComposer.shouldExecute((i & 0x11) != 16, i & 0x1)) {
      NoteDrawerUi.labeledArrow(StringResources_androidKt.stringResource(2132019878, localComposer, 0), ColorResources_androidKt.colorResource(2131099816, localComposer, 0), false, localComposer, 0, 4);
    } else {
      localComposer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
