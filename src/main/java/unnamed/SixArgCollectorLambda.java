/*
 * A composable lambda that renders ComposeScreens.ActionSheetMenu with six captured callbacks,
 * passed in constructor order. The composer arrives as the first argument, and the flags passed on
 * come from updateChangedFlags(1).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SixArgCollectorLambda implements Function2 {
  public final Function0 first;

  public final Function0 second;

  public final Function0 third;

  public final Function0 fourth;

  public final Function0 fifth;

  public final Function0 sixth;

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    // The flags are derived from the fixed value 1 on each call, so ActionSheetMenu gets the same
    // flags every time.
    int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
    ComposeScreens.ActionSheetMenu(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, composer, flags2);
    return Unit.INSTANCE;
  }

  public SixArgCollectorLambda(Function0 thunkCallback, Function0 thunkCallback2, Function0 thunkCallback3, Function0 thunkCallback4, Function0 thunkCallback5, Function0 thunkCallback6, int n) {
    this.first = thunkCallback;
    this.second = thunkCallback2;
    this.third = thunkCallback3;
    this.fourth = thunkCallback4;
    this.fifth = thunkCallback5;
    this.sixth = thunkCallback6;
  }
}
