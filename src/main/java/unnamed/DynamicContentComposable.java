/*
 * Callback that opens the share sheet for a note. When invoked it builds share data from the
 * note's title and the stored label and passes that to the share sheet state held by the scaffold
 * host.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DynamicContentComposable implements Function0<Unit> {
    public final SearchViewModel2 scaffoldHost;
    public final NoteRecord note;
    public final Context context;
    public final String label;

    public DynamicContentComposable(SearchViewModel2 searchViewModel2, NoteRecord noteRecord, Context context, String str) {
        this.scaffoldHost = searchViewModel2;
        this.note = noteRecord;
        this.context = context;
        this.label = str;
    }

    @Override
    public final Unit invoke() {
        ShareImageSheetState shareImageSheetState = this.scaffoldHost.recentsStore;
        NoteRecord noteRecord = this.note;
        // The title is read when the callback runs, not when it is built, so it reflects the note
        // at the moment of the click.
        shareImageSheetState.show(new AskMarkdownFileShareData(noteRecord.getTitle(), "", this.label));
        return Unit.INSTANCE;
    }
}
