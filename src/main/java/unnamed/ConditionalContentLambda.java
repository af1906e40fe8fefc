/*
 * Compose content lambda that picks between two bodies. It shows the sync status for the captured
 * NoteViewModel2 when the item list is empty and the flag is set; otherwise it applies 12-unit
 * padding to the default modifier.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ConditionalContentLambda implements Function3 {

  public final List items;
  public final boolean enabled;
  public final NoteViewModel2 title;

  public ConditionalContentLambda(List list, boolean b, NoteViewModel2 noteViewModel2) {
    items = list;
    enabled = b;
    title = noteViewModel2;
  }

  @Override
  public final Object invoke(Object modifier3, Object object, Object i) {
    Modifier Modifier = (Modifier) modifier3;
    Composer Composer = (Composer) object;
    int n = (Integer) i;
    Modifier.getClass();
    if (Composer.shouldExecute((n & 0x11) != 16, n & 1)) {
      // Both conditions must hold. An empty list with the flag off, or any non-empty list, takes
      // the padding branch.
      if (items.isEmpty() && enabled) {
        // Each branch opens a replace group with its own key, so Compose keeps the two bodies'
        // slot data apart when the condition flips.
        Composer.startReplaceGroup(1289101);
        LanguageSettingsUi.showSyncStatus(
          title,
          8.0f,
          Composer,
          48,
          0
        );
        Composer.endReplaceGroup();
      } else {
        Composer.startReplaceGroup(1487501);
        DurationSettings DurationSettings = ColorPalette.DEFAULT;
        ComposeUtils.applyPadding(
          Modifier.DEFAULT.modifier,
          12.0f,
          Composer
        );
      }
    } else {
      Composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
