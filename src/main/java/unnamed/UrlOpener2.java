package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;
import androidx.compose.ui.geometry.Offset;
import com.lorleto.prirelia.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UrlOpener2
implements Function1 {
    public final String url;
    public final Context context;

    public UrlOpener2(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public final Object invoke(Object object) {
        Context context = this.context;
        Offset offset = (Offset)object;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("" + Uri.encode(this.url)));
        try {
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException | SecurityException exception) {
            Toast.makeText(context, LocaleUtilsKt.getLocalizedString(context, R.string.add_preview_save_failed), 0).show();
        }
        return Unit.INSTANCE;
    }
}
