/*
 * Loads a title string for a Context. Style kind 0 picks the select-text action mode title, and
 * any other value picks the plain action mode title.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import com.lorleto.prirelia.R;

public final class ThemedTitleSupplier implements Function1 {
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
