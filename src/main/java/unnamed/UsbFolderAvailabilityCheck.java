/*
 * Coroutine lambda that reports whether a saved USB recorder document tree can still be queried.
 * create builds a fresh instance bound to a scope, invoke creates one and runs it at once, and
 * invokeSuspend does the work without suspending. It returns true only when a query on the tree's
 * root document gives a first row, and false in every other case.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.Closeable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.main.UsbRecorderAudioImportKt$isUsbRecorderFolderAvailable$2", f = "UsbRecorderAudioImport.kt", l = {}, m = "invokeSuspend", v = 1)
public final class UsbFolderAvailabilityCheck extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;

  public final Context context;

  public UsbFolderAvailabilityCheck(Context context, Continuation<? super UsbFolderAvailabilityCheck> completion) {
    super(2, (Continuation) completion);
    this.context = context;
  }

  @Override
  public Continuation<Unit> create(Object value, Continuation<?> completion) {
    // Each create makes a new instance holding the scope, so the lambda can be started more than
    // once.
    UsbFolderAvailabilityCheck check = new UsbFolderAvailabilityCheck(context, (Continuation) completion);
    check.scope = value;
    return (Continuation<Unit>) (Continuation) check;
  }

  @Override
  public Object invoke(Object value, Object completion) {
    return ((UsbFolderAvailabilityCheck) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  // Reports whether the stored USB recorder folder can still be queried.
  @Override
  public Object invokeSuspend(Object value) {
    // Rethrows if the value that resumes the lambda carries a failure.
    ResultKt.throwOnFailure(value);
    // Mode 0 is private mode; a missing key gives null, which leads to false.
    String treeUri = context.getSharedPreferences("usb_recorder_import", 0).getString("tree_uri", null);
    if (treeUri != null) {
      Uri uri = Uri.parse(treeUri);
      if (uri != null) {
        Object result;
        try {
          boolean available = false;
          // The document URI is built from the tree's own document id, so the query targets the
          // tree root itself.
          Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri,
              DocumentsContract.getTreeDocumentId(uri));
          Cursor cursor = context.getContentResolver()
              .query(documentUri, new String[]{"document_id"}, null, null, null);
          // A null cursor leaves available false.
          if (cursor != null) {
            Closeable closeable = (Closeable) cursor;
            boolean moveToFirst;
            // If moveToFirst throws, the cursor is closed through closeFinally with the error and
            // the error is rethrown, to be caught below.
            try {
              moveToFirst = ((Cursor) closeable).moveToFirst();
            } catch (Throwable e) {
              CloseableUtil.closeFinally(closeable, e);
              throw e;
            }
            closeable.close();
            if (moveToFirst) {
              available = true;
            }
          }
          result = available;
        } catch (Throwable e) {
          result = new ResultValue.Failure(e);
        }
        // A failure maps to false; otherwise the computed Boolean is returned.
        return result instanceof ResultValue.Failure ? Boolean.FALSE : result;
      }
    }
    return Boolean.FALSE;
  }
}
