package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextScaleAction implements Function1 {

    @Override
    public final Object invoke(final Object obj) {
        // Null input throws; scaleX and scaleY are both set to 1.2.
        final PlayerListener playerListener = (PlayerListener) obj;
        playerListener.getClass();
        playerListener.setScaleX(1.2f);
        playerListener.setScaleY(1.2f);
        return Unit.INSTANCE;
    }
}
