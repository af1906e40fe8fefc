/*
 * A Compose restart lambda that calls NavigationBar again with the captured height, section count,
 * three callbacks and modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SectionContent implements Function2 {

    public final int $navBarHeight;
    public final int $sectionCount;
    public final Function0 $onPrevious;
    public final Function0 $onNext;
    public final Function0 $onFinish;
    public final Modifier $modifier;

    public SectionContent(int i, int i2,
            Function0 thunkCallback, Function0 thunkCallback2, Function0 thunkCallback3,
            Modifier modifier4, int i3) {
        this.$navBarHeight = i;
        this.$sectionCount = i2;
        this.$onPrevious = thunkCallback;
        this.$onNext = thunkCallback2;
        this.$onFinish = thunkCallback3;
        this.$modifier = modifier4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is only unboxed to check it is not null. The change flags come from
        // a fixed value passed through updateChangedFlags rather than from the caller.
        int flags = RecomposeScopeImplKt.updateChangedFlags(24577);
        LongAudioDetailKt.NavigationBar(this.$navBarHeight, this.$sectionCount, this.$onPrevious, this.$onNext, this.$onFinish, this.$modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
