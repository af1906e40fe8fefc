/*
 * Holds the arguments of one coil3.compose.a.a call so that call can be repeated with a new
 * composer; invoke passes them back unchanged and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CoilImageContent implements Function2 {
  public final AsyncImageState imageState;
  public final Modifier modifier;
  public final Function1 painterProvider;
  public final Alignment contentScale;
  public final ContentPadding colorFilter;
  public final int changed;
  public final int changedFlags;

  public CoilImageContent(
      AsyncImageState imageState,
      Modifier modifier,
      Function1 painterProvider,
      Alignment contentScale,
      ContentPadding colorFilter,
      int changed,
      int changedFlags) {
    this.imageState = imageState;
    this.modifier = modifier;
    this.painterProvider = painterProvider;
    this.contentScale = contentScale;
    this.colorFilter = colorFilter;
    this.changed = changed;
    this.changedFlags = changedFlags;
  }

  /**
   * The second argument is only null-checked. changed gets bit 0 forced on before
   * updateChangedFlags, while changedFlags goes through updateChangedFlags as it is.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).getClass();
    coil3.compose.a.a(
        this.imageState,
        this.modifier,
        this.painterProvider,
        this.contentScale,
        this.colorFilter,
        (Composer) obj,
        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags));
    return Unit.INSTANCE;
  }
}
