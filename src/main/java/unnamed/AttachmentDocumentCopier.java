/*
 * Runs as a coroutine body that copies the document behind an attachment's Uri into a new file in
 * the cache directory's ask_document_upload folder, and yields that file's path. invoke builds a
 * fresh instance through create and runs invokeSuspend with Unit. invokeSuspend opens a
 * diagnostics operation, records cache_prepare, open and copy events in that order, and finishes
 * it as completed, cancelled or failed.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.lorleto.prirelia.common.ui.ask.AskChatHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c="", f="AskChatState.kt", l={}, m="invokeSuspend", v=1)
public final class AttachmentDocumentCopier
  extends SuspendLambda
  implements Function2<Object, Object, Object>
{
  public final AskAttachmentState state;
  public final Context context;
  
  public AttachmentDocumentCopier(AskAttachmentState paramAskAttachmentState, Context paramContext, Continuation<? super AttachmentDocumentCopier> paramContinuation)
  {
    super(2, (Continuation)paramContinuation);
    state = paramAskAttachmentState;
    context = paramContext;
  }
  
  @Override
  public final Continuation<Unit> create(Object paramObject, Continuation<?> paramContinuation)
  {
    // The scope argument is ignored; the copy carries the same state and context, so each
    // invocation starts a fresh state machine.
    return (Continuation<Unit>)(Continuation)new AttachmentDocumentCopier(state, context, (Continuation)paramContinuation);
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    return ((AttachmentDocumentCopier)(Object)create((CoroutineScope)paramObject1, (Continuation)paramObject2)).invokeSuspend(Unit.INSTANCE);
  }
  
  // Copies the picked document into the upload cache and returns the copy's path
  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    Context localContext = context;
    AskAttachmentState localState = state;
    // Surfaces a failure result handed back by the coroutine machinery before any work starts.
    ResultKt.throwOnFailure(paramObject);
    Map localEmpty = MapsKt.emptyMap();
    // Started before the try so both catch branches below can finish it; the empty map is reused
    // as the attribute set for every event.
    IncidentDiagnostics.Operation localOperation = IncidentDiagnostics.INSTANCE.startOperation("ask_attachment", "document_prepare", localEmpty);
    try
    {
      Uri localUri = localState.getUri();
      if (localUri == null) {
        throw new IllegalArgumentException("Document uri is null");
      }
      localOperation.recordEvent("cache_prepare", localEmpty);
      File localDirectory = new File(ExternalStorageDirs.getCacheDir(localContext), "ask_document_upload");
      if (!localDirectory.exists()) {
        localDirectory.mkdirs();
      }
      // The extension comes from the sanitized display name; a blank one falls back to bin, giving
      // a name like <hash>.bin.
      String localExtension = AskChatHelpers.extensionOf(AskChatHelpers.sanitizeFileName(localState.getDisplayName()));
      if (StringsKt.isBlank(localExtension)) {
        localExtension = null;
      }
      if (localExtension == null) {
        localExtension = "bin";
      }
      // A random UUID run through hashMd5 names each copy, so repeated uploads of one document
      // normally land in separate files.
      String localId = UUID.randomUUID().toString();
      localId.getClass();
      String localName = TextUtils3.INSTANCE.hashMd5(localId) + "." + localExtension;
      File localFile = new File(localDirectory, localName);
      localOperation.recordEvent("open", localEmpty);
      // A null stream from the ContentResolver becomes an IllegalArgumentException, which the
      // failure branch records.
      InputStream localInputStream = localContext.getContentResolver().openInputStream(localUri);
      if (localInputStream == null) {
        throw new IllegalArgumentException("Cannot open document from uri: " + localUri);
      }
      try
      {
        FileOutputStream localOutputStream = new FileOutputStream(localFile);
        try
        {
          localOperation.recordEvent("copy", localEmpty);
          // Copies with an 8192-byte buffer; on any throwable the output stream is closed by
          // closeFinally and the original throwable is rethrown.
          kotlin.io.ByteStreamsKt.copyTo(localInputStream, localOutputStream, 8192);
        }
        catch (Throwable localThrowable2)
        {
          kotlin.io.CloseableKt.closeFinally(localOutputStream, localThrowable2);
          throw localThrowable2;
        }
        localOutputStream.close();
      }
      catch (Throwable localThrowable1)
      {
        // Also reached when closing the output stream throws, so the input stream is closed on
        // that path too.
        kotlin.io.CloseableKt.closeFinally(localInputStream, localThrowable1);
        throw localThrowable1;
      }
      localInputStream.close();
      localOperation.finish("completed", localEmpty);
      return localFile.getPath();
    }
    catch (CancellationException localCancellationException)
    {
      localOperation.finish("cancelled", localEmpty);
      throw localCancellationException;
    }
    catch (Exception localException)
    {
      // Only the exception's simple class name is attached as error_type before it propagates.
      localOperation.finish("failed", Collections.singletonMap("error_type", localException.getClass().getSimpleName()));
      throw rethrow(localException);
    }
  }
  
  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T
  {
    // The cast to the erased T checks nothing, so the same exception object is thrown; the return
    // type only lets callers write throw rethrow(...).
    throw (T)paramThrowable;
  }
}
