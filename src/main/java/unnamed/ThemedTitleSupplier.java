package unnamed;

import android.content.Context;

public final class ThemedTitleSupplier implements SingleParamCallback {
    public final int styleKind;

    public ThemedTitleSupplier(int styleKind) {
        this.styleKind = styleKind;
    }

    @Override
    public final Object invoke(Object context) {
        return ResourceLoader.load((Context) context, switch (this.styleKind) {
            case 0 -> R.string.action_mode_select_text_title;
            default -> R.string.action_mode_title;
        });
    }
}
