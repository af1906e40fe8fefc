package unnamed;

import android.net.Uri;

import com.lorleto.prirelia.common.ui.main.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ImportUriHandler2 implements Function1 {

    public final NoteSupplier userSupplier;
    public final MainActivity activity;

    public ImportUriHandler2(NoteSupplier supplier, MainActivity activity){
        this.userSupplier = supplier;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value){
        Uri uri = (Uri)value;
        uri.getClass();
        NoteSupplier supplier = this.userSupplier;
        NoteDetailViewModel model = (NoteDetailViewModel)supplier.invoke();
        // With no view model, the Uri is dropped and nothing is launched or shown.
        if(model == null)return Unit.INSTANCE;
        String[] mimeTypes = MediaSelector.extraMimeTypes;
        MainActivity activity = this.activity;
        // Audio is checked first, so a Uri that both checks accept is imported as audio.
        if(MediaSelector.MediaUris.isAudioUri(activity, uri)){
            androidx.lifecycle.j scope = ViewModelUtils.getOrCreateScope(activity);
            CoroutineContextType dispatcher = DefaultStyles.primaryStyle;
            // launch returns at once, and the import runs later on IoDispatcher. The audio import
            // also gets the activity, unlike the video import.
            BuildersKt.launch(scope, IoDispatcher.instance, CoroutineStart.DEFAULT, new FavNoteImportCoroutine(activity, uri, model, null));
        }else if(MediaSelector.MediaUris.isVideoUri(activity, uri)){
            androidx.lifecycle.j scope = ViewModelUtils.getOrCreateScope(activity);
            CoroutineContextType dispatcher = DefaultStyles.primaryStyle;
            BuildersKt.launch(scope, IoDispatcher.instance, CoroutineStart.DEFAULT, new UriImportCoroutine(model, uri, null));
        }else{
            // An unsupported type only shows a string-resource toast and still returns Unit.
            ToastUtils.showToastResource(activity, 2132020473);
            Unit unit = Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
