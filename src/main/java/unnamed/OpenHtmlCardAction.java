/*
 * Click action that opens HtmlCardActivity from the stored context, passes a fixed address under
 * the "url" extra, and returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorleto.prirelia.common.ui.note.detail.HtmlCardActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenHtmlCardAction implements Function0 {

    public final Context context;

    public OpenHtmlCardAction(Context context){
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Explicit intent, so only HtmlCardActivity receives it.
        Intent intent = new Intent(context, HtmlCardActivity.class);
        intent.putExtra("url", "https://cards.example:3141/");
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
