/*
 * A Function0 whose action depends on kind. Kind 0 treats the payload as a nullable Function0 and
 * runs it if it is present. Any other kind treats the payload as a Context and opens AppConfig's
 * linkUrl. Both paths return Unit.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThunkFunction0 implements Function0 {
    // Selects which action invoke() runs.
    public final int kind;
    public final Object payload;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                // The payload must match its kind: a non-null payload that is not a Function0
                // throws ClassCastException here.
                Function0 action = (Function0) payload;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Every non-zero kind takes this path, so the payload must be a Context.
                ShareUtilsKt.openLink((Context) payload, AppConfig.getInstance().linkUrl);
                return Unit.INSTANCE;
            }
        }
    }

    public ThunkFunction0(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
