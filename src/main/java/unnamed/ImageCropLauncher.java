/*
 * Takes a Uri and starts ImageCropActivity from the bound NoteLinkDetailActivity, carrying the URI
 * in the intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.lorleto.prirelia.common.ui.note.detail.link.NoteLinkDetailActivity;
import com.lorleto.prirelia.common.ui.note.image.ImageCropActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Opens the image crop screen for the given image URI.
public final class ImageCropLauncher implements Function1 {

    public final NoteLinkDetailActivity activity;

    public ImageCropLauncher(NoteLinkDetailActivity noteLinkDetailActivity) {
        this.activity = noteLinkDetailActivity;
    }

    @Override
    public final Object invoke(Object object) {
        Uri imageUri = (Uri) object;
        int i = NoteLinkDetailActivity.BASE_CODE;
        // A null URI throws NullPointerException before any intent is built.
        imageUri.getClass();
        NoteLinkDetailActivity noteLinkDetailActivity = this.activity;
        Intent intent = new Intent(noteLinkDetailActivity, (Class<?>) ImageCropActivity.class);
        // The crop screen receives the URI as text under the key imageUri, not as a Uri object.
        intent.putExtra("imageUri", imageUri.toString());
        noteLinkDetailActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
