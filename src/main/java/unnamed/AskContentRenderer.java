/*
 * Click action that opens the share-image sheet for a chat group. It derives avatar colors from
 * the note's color when one exists. It then picks the sheet content to match: a pair block that
 * receives those colors, or a plain chat block when there are none.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AskContentRenderer implements Function0 {
    public final NoteRecord context;
    public final Context appContext;
    public final com.lorleto.prirelia.common.ui.ask.AskViewModel2 askViewModel;
    public final ChatGroup chatGroup;

    public AskContentRenderer(final NoteRecord context, final Context appContext, final com.lorleto.prirelia.common.ui.ask.AskViewModel2 askViewModel, final ChatGroup chatGroup) {
        this.context = context;
        this.appContext = appContext;
        this.askViewModel = askViewModel;
        this.chatGroup = chatGroup;
    }

    @Override
    public final Object invoke() {
        final NoteRecord context = this.context;
        // Stays null when the note is absent or has no color, and either case selects the second
        // branch below.
        Pair createAvatarColors;
        if (context != null) {
            final String color = context.getColor();
            if (color != null) {
                createAvatarColors = ShareImageUi.createAvatarColors(this.appContext, color);
            } else {
                createAvatarColors = null;
            }
        } else {
            createAvatarColors = null;
        }
        final com.lorleto.prirelia.common.ui.ask.AskViewModel2 askViewModel = this.askViewModel;
        final ChatGroup chatGroup = this.chatGroup;
        // The two branches differ in their content lambda and in passing the colors versus null.
        // Each content lambda is built anew on every invocation.
        if (createAvatarColors != null) {
            ShareImageSheetState.show$default(askViewModel.analytics, createAvatarColors, 0.0f, new ComposableLambdaImpl(1524464224, true, new AskPairContentBlock(askViewModel, chatGroup, createAvatarColors)), 30);
        }
        else {
            ShareImageSheetState.show$default(askViewModel.analytics, null, 0.0f, new ComposableLambdaImpl(1655509481, true, new ChatItemBlock(chatGroup, askViewModel)), 31);
        }
        return Unit.INSTANCE;
    }
}
