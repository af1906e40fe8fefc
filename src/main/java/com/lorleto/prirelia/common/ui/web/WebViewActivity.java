/*
 * Shows a web page for the "url" extra with an optional title resource, and finishes at once when
 * the activity title or the url is empty.
 */
package com.lorleto.prirelia.common.ui.web;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.WebViewScreenContent;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

public final class WebViewActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String stringExtra = getIntent().getStringExtra("url");
        // Defaults to 0 when the extra is absent.
        int intExtra = getIntent().getIntExtra("web_view_title_res", 0);
        CharSequence title = getTitle();
        // This checks the activity's own title from getTitle(), not an intent extra; a null or
        // empty title finishes the activity before the url is looked at.
        if (title != null && title.length() != 0) {
            if (stringExtra != null && stringExtra.length() != 0) {
                WebViewScreenContent screenContent = new WebViewScreenContent(stringExtra, this, intExtra);
                ComponentActivityKt.setContent(this, null, (Function2) new ComposableLambdaImpl(-846178145, true, screenContent));
                return;
            }
            finish();
            return;
        }
        finish();
    }
}
