/*
 * Holds the suspended state of AudioSectionController.addPhotoMarkers between its suspension
 * points. The fields keep that method's loop locals (photo list, iterator, markers, ratio,
 * timestamp, index) and a caught CancellationException. On resumption, invokeSuspend stores the
 * incoming result, flags the frame and calls addPhotoMarkers again with this object.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c="com.lorleto.prirelia.common.ui.note.detail.audio.LongDetailCardState", f="LongDetailCardState.kt", l={404,414,420,422,425,428}, m="addPhotoMarkers", v=1)
public final class AddPhotoMarkersContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public final AudioSectionController owner;
    public NoteRecord state;
    public List photos;
    public Iterator iterator;
    public List markers;
    public double ratio;
    public long timestamp;
    public int index;
    public CancellationException error;

    public AddPhotoMarkersContinuation(AudioSectionController audioSectionController, ContinuationImpl continuation) {
        super(continuation);
        this.owner = audioSectionController;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the top bit of label marks this frame as being resumed rather than freshly
        // created, so addPhotoMarkers continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.addPhotoMarkers(null, (ContinuationImpl)this);
    }
}
