/*
 * Compose content lambda taking a FloatFrameMapper receiver, a Composer and change flags. Unless
 * the flags let it skip, it draws a labeled arrow whose text comes from a string resource.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BannerContentLambda implements Function3 {

  @Override
  public final Object invoke(Object modifier, Object object, Object i) {
    FloatFrameMapper FloatFrameMapper = (FloatFrameMapper) modifier;
    Composer Composer = (Composer) object;
    int n = (Integer) i;
    FloatFrameMapper.getClass();
    // With flags 0x10, (0x10 & 0x11) equals 16, so the parameters count as unchanged and the
    // composer may skip to the group end.
    if (Composer.shouldExecute((n & 0x11) != 16, n & 1)) {
      NoteDrawerUi.labeledArrow(
        Field25519.stringResource(
          2132018589,
          Composer
        ),
        0L,
        false,
        (Composer) object,
        0,
        6
      );
    } else {
      Composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
