/*
 * Supplies a zero-argument callback whose behavior depends on kind. Kind 0 treats source as an
 * IntroduceActivity and opens the intro link from BinaryFieldMath.getPlatformSuffixed() through
 * ShareUtilsKt.openLink, then returns Unit; any other kind returns the Boolean held by a
 * ValueHolder7 source.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.login.IntroduceActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityFlagProvider implements Function0 {

  public final int kind;
  public final Object source;

  public ActivityFlagProvider(Object source, int n) {
    this.kind = n;
    this.source = source;
  }

  @Override
  public final Object invoke() {
    // The kind passed to the constructor must match the runtime type of source, or the cast below
    // throws ClassCastException.
    switch (this.kind) {
      default: {
        Boolean bl = (Boolean)((ValueHolder7)this.source).getValue();
        return bl;
      }
      case 0: 
    }
    IntroduceActivity activity = (IntroduceActivity)this.source;
    int n = IntroduceActivity.INITIAL_STATE;
    ShareUtilsKt.openLink(activity, BinaryFieldMath.getPlatformSuffixed().introLink);
    return Unit.INSTANCE;
  }
}
