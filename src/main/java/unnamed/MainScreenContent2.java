package unnamed;

import android.content.Context;

import java.util.Map;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class MainScreenContent2
implements Function2 {
    public final long seed;
    public final AudioMarker state;
    public final CoroutineScope scope;
    public final SearchRequestState navigator;
    public final Function3 scannerFactory;
    public final TranscriptBuffer settings;
    public final Function1 onOpenUrl;
    public final Map extras;
    public final Context context;
    public final AttachmentState repository;
    public final SnapshotStateList preferences;
    public final Function2 contentBody;

    public MainScreenContent2(long seed, AudioMarker state, CoroutineScope scope, Function1 onOpenUrl, Function2 contentBody, Function3 scannerFactory, SearchRequestState navigator, AttachmentState repository, SnapshotStateList preferences, TranscriptBuffer settings, Context context, Map extras) {
        this.seed = seed;
        this.state = state;
        this.scope = scope;
        this.navigator = navigator;
        this.scannerFactory = scannerFactory;
        this.settings = settings;
        this.onOpenUrl = onOpenUrl;
        this.extras = extras;
        this.context = context;
        this.repository = repository;
        this.preferences = preferences;
        this.contentBody = contentBody;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = (Integer)changedObject;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.startMovableGroup(-242146328, this.seed);
            AudioMarker state = this.state;
            CoroutineScope scope = this.scope;
            SlotLayouts.twoSlotLayout(false, null, RememberUtilsKt.rememberRestartable(-771481184, true, new NoteDetailCard(state, scope, this.navigator, this.scannerFactory, this.settings, this.onOpenUrl, this.extras, this.context, this.repository, this.preferences), composer),
                    null, RememberUtilsKt.rememberRestartable(-45850846, true, new SettingsPanelHeader(scope, this.contentBody, state), composer), composer, 24960, 11);
            composer.endReplaceableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
