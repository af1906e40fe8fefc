package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class StaticTextRenderer implements Function2 {
    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ConnectionComposablesKt.SectionSpacer(Bits.updateChangedFlags(7), composer);
        return Unit.INSTANCE;
    }
}
