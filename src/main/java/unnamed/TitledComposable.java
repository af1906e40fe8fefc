/*
 * Compose restart lambda that calls LanguageCard again with the stored title, elevation, click
 * callback and change flags. The flags are ORed with 1 and passed through
 * ChangedFlags.updateChangedFlags before the call. The second invoke argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledComposable implements Function2 {
  public final String title;
  public final float elevation;
  public final Function0 onClick;
  public final int changedFlags;

  public TitledComposable(String title, float elevation, Function0 onClick, int changedFlags) {
    this.title = title;
    this.elevation = elevation;
    this.onClick = onClick;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;

    LanguageCardKt.LanguageCard(this.title, this.elevation, this.onClick, composer, ChangedFlags.updateChangedFlags(this.changedFlags | 1));
    return Unit.INSTANCE;
  }
}
