/*
 * Callback for a picked image list. When the list holds at least one Uri, it opens
 * ImageCropActivity from the account details activity and passes the first Uri as the imageUri
 * string extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity;
import com.lorleto.prirelia.common.ui.note.image.ImageCropActivity;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagePickHandler implements Function1 {

    public final AccountDetailsActivity activity;

    public ImagePickHandler(AccountDetailsActivity accountDetailsActivity) {
        this.activity = accountDetailsActivity;
    }

    @Override
    public final Object invoke(Object object) {
        List list = (List) object;
        int marker = AccountDetailsActivity.initMarker;
        // A null list throws NullPointerException, and an empty list starts nothing.
        list.getClass();
        if (!((Collection) list).isEmpty()) {
            Context context = this.activity;
            Intent intent = new Intent(context, (Class<?>) ImageCropActivity.class);
            // Only the first Uri is forwarded; further entries are ignored.
            intent.putExtra("imageUri", ((Uri) list.get(0)).toString());
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
