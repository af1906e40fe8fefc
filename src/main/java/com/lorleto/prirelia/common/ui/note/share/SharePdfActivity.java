package com.lorleto.prirelia.common.ui.note.share;

import android.os.Bundle;

import unnamed.PdfShareRequest;
import unnamed.SharePdfBaseActivity;
import unnamed.SharePdfContent;
import unnamed.SharePdfKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

public final class SharePdfActivity extends SharePdfBaseActivity {
  public static final int NO_FLAGS = 0;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The request is read from a static field. Without one, the screen closes.
    PdfShareRequest request = SharePdfKt.pendingShare;
    if (request == null) {
      finish();
      return;
    }
    SharePdfContent pdfContent = new SharePdfContent(request, this);
    ComposableLambdaImpl content = new ComposableLambdaImpl(1544020059, true, pdfContent);
    setComposeContent((Function2) content);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Cleared on destroy, so a later launch without a new request finishes at once; kept through a
    // configuration change, whose recreated screen takes it up again.
    if (!isChangingConfigurations()) SharePdfKt.pendingShare = null;
  }
}
