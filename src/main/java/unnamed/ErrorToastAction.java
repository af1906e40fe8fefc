package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import com.lorleto.prirelia.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorToastAction implements Function0 {
    public final MutableState valueFlow;
    public final Context context;

    public ErrorToastAction(final MutableState valueFlow, final Context context) {
        this.valueFlow = valueFlow;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Nothing is shown when the state holds no record or the record has no id; otherwise the
        // id is copied to the clipboard with two resource strings.
        final NoteRecord noteRecord = (NoteRecord)(this.valueFlow).getValue();
        if (noteRecord != null) {
            final String id = noteRecord.getId();
            if (id != null) {
                final Context context = this.context;
                final String string = context.getString(R.string.app_name);
                string.getClass();
                ShareUtilsKt.copyToClipboard(context, string, id, context.getString(R.string.note_id_copied), null);
            }
        }
        return Unit.INSTANCE;
    }
}
