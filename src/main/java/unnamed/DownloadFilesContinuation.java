/*
 * Keeps the suspended state of NoteSyncManager.downloadFiles between resumptions: the file record,
 * URL list, iterator, loop index and current URL sit in fields, and label marks the resume point.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.data.sync.NoteSyncManager", f = "NoteSyncManager.kt", l = 2086, m = "downloadFiles", v = 1)
public final class DownloadFilesContinuation extends ContinuationImpl {
    public NoteRecord file;
    public Iterator iterator;
    public final NoteSyncManager manager;
    public List urls;
    public Object result;
    public int index;
    public int label;
    public String url;

    public DownloadFilesContinuation(NoteSyncManager noteSyncManager, ContinuationImpl continuation2) {
        super(continuation2);
        this.manager = noteSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resumption, so downloadFiles continues from this saved
        // frame; that is why its other arguments are passed as null.
        this.label |= Integer.MIN_VALUE;
        return this.manager.downloadFiles(null, null, null, this);
    }
}
