/*
 * Keeps the suspended locals of the repository's persistFileVersions coroutine, such as the
 * version map, current file, iterator and file name, across its suspension points. On resume it
 * stores the incoming result and calls persistFileVersions again with itself, so that method can
 * continue from the saved state.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = { 3199, 3203, 3204, 3205, 3206, 3207, 3208, 3209 }, m = "persistFileVersions$prirelia_data", v = 1)
public final class PersistFileVersionsContinuation extends ContinuationImpl {
    public Map versionsByFile;
    public FileVersion fileVersion;
    public Iterator iterator;
    public String fileName;
    public int stepA;
    public int stepB;
    public int stepC;
    public Object result;
    // State word for the resumed call; invokeSuspend ORs in its sign bit before re-entry.
    public int stepD;
    public final NoteRepository2 repository;

    public PersistFileVersionsContinuation(NoteRepository2 noteRepository2Impl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = noteRepository2Impl;
    }

    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sign bit marks the label as resumed
        stepD |= Integer.MIN_VALUE;

        // On resume the first argument is null, so the call relies on the state held in this
        // object.
        return repository.persistFileVersions$prirelia_data(null, this);
    }
}
