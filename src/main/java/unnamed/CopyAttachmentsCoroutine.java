/*
 * Coroutine body that copies a list of URIs through RecordingService.copyAttachment, using one
 * attachment kind and destination for all of them, and returns the attachments it gets. create
 * builds a fresh instance holding the same captured values, and invoke pairs create with an
 * immediate invokeSuspend. The work inside invokeSuspend runs straight through, one URI after
 * another.
 */
package unnamed;

import android.net.Uri;

import com.lorleto.prirelia.common.service.RecordingService;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.lorleto.prirelia.common.service.BaseRecorderService$copyAttachments$2",
        f = "BaseRecorderService.kt",
        l = {},
        m = "invokeSuspend",
        v = 1)
public final class CopyAttachmentsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<Uri> uris;
    public final RecordingService copier;
    public final AttachmentKind context;
    public final String destination;

    public CopyAttachmentsCoroutine(
            List<? extends Uri> list,
            RecordingService copier,
            AttachmentKind context,
            String destination,
            Continuation<? super CopyAttachmentsCoroutine> continuation4) {
        // Arity 2 matches the Function2 contract of scope plus continuation.
        super(2, (Continuation) continuation4);
        this.uris = (List<Uri>) list;
        this.copier = copier;
        this.context = context;
        this.destination = destination;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation4) {
        // The scope argument is ignored because the copy needs only the four captured values.
        return (Continuation<Unit>) (Continuation)
                new CopyAttachmentsCoroutine(uris, copier, context, destination, (Continuation) continuation4);
    }

    @Override
    public final Object invoke(Object coroutineScope3, Object continuation4) {
        return ((CopyAttachmentsCoroutine) (Object) create(
                                (CoroutineScope) coroutineScope3, (Continuation) continuation4))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine is resumed with a failure result, this rethrows it before any copying
        // starts.
        ResultKt.throwOnFailure(obj);
        Iterable<Uri> iterable = (Iterable) uris;
        ArrayList arrayList = new ArrayList();
        for (Uri uri : iterable) {
            RecordingServiceCompanion companion = RecordingService.Companion;
            RecordingAttachment attachment = copier.copyAttachment(uri, context, destination);
            // A URI for which copyAttachment returns null adds nothing, so the result can be
            // shorter than the input. For example, three URIs where one copy yields null give a
            // list of two, still in input order.
            if (attachment != null) {
                arrayList.add(attachment);
            }
        }
        return arrayList;
    }
}
