/*
 * Tap handler that ignores the tap offset, gives a vibration tick and then passes the captured
 * text to shareText together with a title string taken from resources.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HapticFeedbackAction implements Function1 {
    public final Vibrator vibrator;
    public final Context context;
    public final String text;

    public HapticFeedbackAction(Context context, Vibrator vibrator, String str) {
        this.vibrator = vibrator;
        this.context = context;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Offset offset = (Offset) obj;
        // The tick happens before sharing, so it is felt even if the share call throws.
        VibratorHelper.vibrateTick(this.vibrator);
        Context context = this.context;
        String string = context.getString(2132017669);
        // Fails fast with NullPointerException if the resource lookup yields null.
        string.getClass();
        ShareUtilsKt.shareText(context, string, this.text);
        return Unit.INSTANCE;
    }
}
