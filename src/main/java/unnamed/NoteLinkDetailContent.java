package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.link.NoteLinkDetailActivity;

import java.util.ArrayList;
import java.util.Collection;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NoteLinkDetailContent implements Function2 {
    public final LoadingState theme;
    public final AudioSectionController viewState;
    public final ToolbarStateHolder toolbarState;
    public final NoteLinkDetailActivity activity;

    public NoteLinkDetailContent(LoadingState loadingState, AudioSectionController audioSectionController, ToolbarStateHolder toolbarStateHolder, NoteLinkDetailActivity noteLinkDetailActivity) {
        this.theme = loadingState;
        this.viewState = audioSectionController;
        this.toolbarState = toolbarStateHolder;
        this.activity = noteLinkDetailActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        int n = (Integer)obj2;
        int n2 = NoteLinkDetailActivity.BASE_CODE;
        // Low flag bits equal to 2 mean no input changed, which lets the composer skip;
        // skipToGroupEnd below is that path.
        if (composer.shouldExecute((n & 3) != 2, n & 1)) {
            ThemeApplier.apply(this.theme, composer, 8);
            AudioSectionController audioSectionController = this.viewState;
            AddNoteSheetKt.addNoteSheet(audioSectionController.markerParser, composer, 0);
            ShareImageUi.showShareOptions(audioSectionController.storageHelper, false, composer, 0, 2);
            RemarkActionSheetKt.RemarkActionSheet(this.toolbarState, composer, 6);
            NoteLinkDetailActivity noteMenuAction = this.activity;
            boolean bl = (Boolean)noteMenuAction.getViewModel().editableState.getValue();
            String string2 = Field25519.stringResource((int)2132020449, composer);
            // The action list shows fullIntroSlots followed by introSlots, combined into one list.
            ArrayList list = CollectionUtils2.combine((Collection)IntroActionSheets.fullIntroSlots, (Iterable)IntroActionSheets.introSlots);
            // The back handler is remembered. It is rebuilt only when the activity reference has
            // changed or nothing is stored yet, so recompositions keep the same object.
            n2 = composer.changed(noteMenuAction) ? 1 : 0;
            Object object = composer.rememberedValue();
            if (n2 != 0 || object == Composer.Companion.getEmpty()) {
                object = new BackClickHandler(noteMenuAction, 2);
                composer.updateRememberedValue(object);
            }
            IntroActionSheets.showActionList(bl, false, string2, list, (Function0)object, composer, 432);
            TransLanguageSheetKt.TransLanguageModalSheet(noteMenuAction.getViewModel().modalState, composer, 0);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
