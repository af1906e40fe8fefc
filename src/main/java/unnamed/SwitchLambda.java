/*
 * Two-argument lambda selected by kind. Kind 0 is empty composable content that only lets the
 * composer skip. Any other kind shares a Bitmap from a Context through WxUtilsKt.shareBitmap and
 * returns that call's result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.lorleto.prirelia.util.WxUtilsKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {
    public final int kind;

    public SwitchLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // Nothing is drawn, so the only work is to skip the group when the flags allow it.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                return WxUtilsKt.shareBitmap((Context) obj, (Bitmap) obj2);
        }
    }
}
