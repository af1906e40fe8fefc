/*
 * A callback taking one string. When the captured title and body are both non-empty, it launches a
 * publish task in the note detail view model's scope with the title, that string and the body;
 * otherwise it does nothing.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.HtmlCardActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HtmlCardSaveHandler implements Function1 {
    public final String $cardTitle;

    public final String $cardBody;

    public final HtmlCardActivity this$0;

    public HtmlCardSaveHandler(String str, String str2, HtmlCardActivity htmlCardActivity) {
        this.$cardTitle = str;
        this.$cardBody = str2;
        this.this$0 = htmlCardActivity;
    }

    @Override
    public final Object invoke(Object str) {
        String str2 = (String) str;
        // A null or empty title or body skips the launch. The incoming string itself is never
        // checked.
        if (!(this.$cardTitle == null || this.$cardTitle.length() == 0 || this.$cardBody == null || this.$cardBody.length() == 0)) {
            NoteDetailState value = (NoteDetailState) this.this$0.viewModel.getValue();
            CoroutineBuilders.launch$default(ViewModelScopes.get(value), null, null,
                    new PublishUrlTask(value, this.$cardTitle, str2, this.$cardBody, null), 3);
        }
        return Unit.INSTANCE;
    }
}
