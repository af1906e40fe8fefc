/*
 * Click action that asks the view model's chatService to open a new Obsidian note with the stored
 * context, the note's title and the URL, then returns Unit.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenLinkAction implements Function0 {
    public final AskViewModel2 viewModel;
    public final Context context;
    public final NoteRecord note;
    public final String url;

    public OpenLinkAction(AskViewModel2 viewModel, Context context, NoteRecord note, String url) {
        this.viewModel = viewModel;
        this.context = context;
        this.note = note;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        ShareActionSheetState share = viewModel.chatService;
        Context context = this.context;
        String url = this.url;
        // The title is read on each invoke rather than at construction, so the note's title at
        // click time is used.
        String title = note.getTitle();
        share.openNewObsidianNote(context, title, url);
        return Unit.INSTANCE;
    }
}
