/*
 * Handles rich content that an input method commits into an AppCompatEditText. If asked, it first
 * requests read permission, then wraps the content URI and description in a ClipData with a link
 * URI and extras, and hands the result to the edit text as a payload. The boolean result tells the
 * input method whether the content was taken.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.AppCompatEditText;

public final class ImeContentCommitter implements f5j {
    public final AppCompatEditText editText;

    public ImeContentCommitter(AppCompatEditText appCompatEditText) {
        this.editText = appCompatEditText;
    }

    @Override
    public final boolean a(InputContentHolder holder, int i, Bundle bundle) {
        // Bit 0 of the flags asks for read permission first. If that request throws, the failure
        // is logged, false is returned and nothing is inserted.
        if ((i & 1) != 0) {
            try {
                holder.impl.info.requestPermission();
            } catch (Exception e) {
                io.sentry.android.core.l2.g("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = holder.impl.info;
            // The caller's bundle is copied rather than changed, so the extra added next stays out
            // of it; null becomes a new empty bundle.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            // Stores the content info under this key so the receiver of the payload can read it
            // back.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipDescription description = holder.impl.info.getDescription();
        Uri contentUri = holder.impl.info.getContentUri();
        ClipData clipData = new ClipData(description, new ClipData.Item(contentUri));
        lad.b builder;
        // From API 31 one builder type is used, and older versions fill a compat builder's fields
        // directly. Both get the same clip and source value 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new lad.a(clipData, 2);
        } else {
            lad.c compatBuilder = new lad.c();
            builder = compatBuilder;
            compatBuilder.a = clipData;
            compatBuilder.b = 2;
        }
        builder.a(holder.impl.info.getLinkUri());
        builder.setExtras(bundle);
        // Success is reported only when hby.g returns null for this edit text and payload.
        return hby.g(this.editText, builder.build()) == null;
    }
}
