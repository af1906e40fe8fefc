package unnamed;

import android.content.Context;

public final class ThunkFunction0 implements zah {
    // Selects which action invoke() runs.
    public final int kind;
    public final Object payload;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                zah action = (zah) payload;
                if (action != null) {
                    action.invoke();
                }
                return jvx.a;
            }
            default: {
                // Here payload must be a Context, or the cast throws ClassCastException.
                ShareUtilsKt.openLink((Context) payload, AppConfig.getInstance().linkUrl);
                return jvx.a;
            }
        }
    }

    public ThunkFunction0(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
