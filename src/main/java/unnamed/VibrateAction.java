/*
 * Tap callback that ignores the offset, vibrates the captured vibrator, and shares the event title
 * together with a resource message through the context.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Vibrates, then shares the event's title with a message from the string resources.
 */
public final class VibrateAction implements Function1<Offset, Unit> {
  public final Vibrator vibrator;
  public final CalendarEvent event;
  public final Context context;

  public VibrateAction(Context context, Vibrator vibrator, CalendarEvent event) {
    this.context = context;
    this.vibrator = vibrator;
    this.event = event;
  }

  @Override
  public final Unit invoke(Offset point) {
    VibratorUtils.vibrate(vibrator);
    String message = context.getString(2132017669);
    // getClass() fails fast with a NullPointerException if the lookup yields null.
    message.getClass();
    ShareUtilsKt.shareText(context, message, event.title);
    return Unit.INSTANCE;
  }
}
