/*
 * Opens the preview of a scanned note. It reads the code, parentId and tags extras and logs them,
 * then builds AddPreviewContent from them and from the note held in the shared
 * AddPreviewKt.currentNote. Without a code the screen closes at once.
 */
package com.lorleto.prirelia.common.ui.note.add.scan;

import android.os.Bundle;

import java.util.List;

import unnamed.AddPreviewBaseActivity;
import unnamed.AddPreviewContent;
import unnamed.AddPreviewKt;
import unnamed.DebugLog;
import unnamed.NoteShareSummaryResponse;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class AddPreviewActivity extends AddPreviewBaseActivity {
  public static final int NO_FLAGS = 0;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    String code = getIntent().getStringExtra("code");
    String folderId = getIntent().getStringExtra("parentId");
    List tags = getIntent().getStringArrayListExtra("tags");
    // A missing tags extra becomes an empty list, so the content always receives a list.
    if (tags == null) {
      tags = CollectionsKt.emptyList();
    }
    DebugLog.INSTANCE.logMessage("AddPreviewActivity " + code, "OnPrireLia");
    DebugLog.INSTANCE.logMessage("AddPreviewActivity folderId=" + folderId + " tags=" + tags, "OnPrireLia");
    NoteShareSummaryResponse preview = AddPreviewKt.currentNote;
    // Both logs run before this check, so a missing code is still logged as null before the screen
    // finishes.
    if (code == null) {
      finish();
      return;
    }
    AddPreviewContent previewContent = new AddPreviewContent(preview, code, folderId, tags, this);
    ComposableLambdaImpl content = new ComposableLambdaImpl(721006618, true, previewContent);
    setComposeContent((Function2) content);
  }
}
