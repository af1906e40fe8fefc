/*
 * Holds the saved state of a suspended insertDocument call on NoteRepository2: the fields keep its
 * arguments and locals between suspension points, label records where to resume, and result
 * carries the value it resumes with.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.Date;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = {3044, 3063, 3080}, m = "insertDocument", v = 1)
public final class InsertDocumentContinuation extends ContinuationImpl {
    public PdfInfo folder;
    public Context context;
    public Uri uri;
    public String folderId;
    public String title;
    public String description;
    public DocumentItem note;
    public File file;
    public String path;
    public String displayName;
    public Date date;
    public String mimeType;
    public int label;
    public Object result;
    public final NoteRepository2 repository;

    public InsertDocumentContinuation(NoteRepository2 repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the re-entry below as a resume rather than a new call, by the
        // Kotlin coroutine convention, which is why the arguments can be null.
        this.label |= Integer.MIN_VALUE;
        return this.repository.insertDocument(null, null, null, null, null, null, null, this);
    }
}
