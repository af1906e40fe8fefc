package unnamed;

import android.content.Context;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DynamicContentComposable implements Function0 {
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
    public final Object invoke() {
        ShareImageSheetState shareImageSheetState = this.scaffoldHost.recentsStore;
        NoteRecord noteRecord = this.note;
        String color = noteRecord.getColor();
        Pair createAvatarColors = ShareImageUi.createAvatarColors(this.context, color);
        ShowDialogAction3 showDialogAction3 = new ShowDialogAction3(noteRecord, this.label);
        ShareImageSheetState.setContent(shareImageSheetState, createAvatarColors, 0.0f, new ComposableLambdaImpl(-1345623054, true, showDialogAction3), 30);
        return Unit.INSTANCE;
    }
}
