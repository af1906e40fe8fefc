/*
 * Takes a list of URIs and, when it is non-empty, opens ImageCropActivity from the captured
 * settings activity with the first URI's string under the imageUri extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorleto.prirelia.common.ui.note.image.ImageCropActivity;
import com.lorleto.prirelia.common.ui.settings.speaker.SettingsSpeakerActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageUriCallback implements Function1 {
    public final SettingsSpeakerActivity $activity;

    public ImageUriCallback(SettingsSpeakerActivity activity) {
        this.$activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a List whose first element is a Uri; later elements are ignored,
        // and an empty list starts nothing.
        List uris = (List)value;
        int defaultId = SettingsSpeakerActivity.DEFAULT_ID;
        if (!uris.isEmpty()) {
            Intent intent = new Intent((Context)this.$activity, ImageCropActivity.class);
            intent.putExtra("imageUri", ((Uri)uris.get(0)).toString());
            this.$activity.startActivity(intent);
        }

        return Unit.INSTANCE;
    }
}
