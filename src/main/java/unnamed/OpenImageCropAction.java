/*
 * Callback that opens ImageCropActivity from AccountDetailsActivity for a chosen image Uri. The
 * Uri goes along as a string extra named imageUri.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity;
import com.lorleto.prirelia.common.ui.note.image.ImageCropActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenImageCropAction implements Function1 {
    public final AccountDetailsActivity activity;

    public OpenImageCropAction(AccountDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Uri uri = (Uri) value;
        int tabIndex = AccountDetailsActivity.defaultTabIndex;
        // A null Uri throws NullPointerException here, before any Intent is built.
        uri.getClass();
        AccountDetailsActivity activity = this.activity;
        Intent intent = new Intent((Context) activity, ImageCropActivity.class);
        // The Uri travels as its string form, so the receiving activity has to parse it back into
        // a Uri.
        intent.putExtra("imageUri", uri.toString());
        ((Context) activity).startActivity(intent);
        return Unit.INSTANCE;
    }

}
