/*
 * Turns a chat answer into HTML with its title, its text and the message's creation and update
 * dates, then shares it as a PDF through SharePdfKt. Both dates are null when no message is
 * attached.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.AskViewModel2;

import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareAction implements Function0 {
    public final Context context;
    public final String title;
    public final String text;
    public final ChatMessage message;
    public final AskViewModel2 viewModel;

    public ShareAction(Context context, String title, String text, ChatMessage message, AskViewModel2 viewModel) {
        this.context = context;
        this.title = title;
        this.text = text;
        this.message = message;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        ChatMessage message = this.message;
        Date createdAt = message != null ? message.getCreatedAt() : null;
        Date updatedAt = message != null ? message.getUpdatedAt() : null;
        HtmlExporter exporter = HtmlExporter.INSTANCE;
        Context context = this.context;
        String title = this.title;
        String html = exporter.buildHtml(context, title, this.text, createdAt, updatedAt);
        // This throws NullPointerException when the view model has no chat service, stopping
        // before anything is shared.
        this.viewModel.chatService.getClass();
        SharePdfKt.sharePdf(context, title, html);
        return Unit.INSTANCE;
    }
}
