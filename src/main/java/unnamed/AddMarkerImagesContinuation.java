/*
 * Holds the suspended state of BaseRecorderService.addMarkerImages: the resumed result, a
 * timestamp, a marker name and a resume label. When resumed, it re-enters that method with itself.
 */
package unnamed;

import com.lorleto.prirelia.common.service.BaseRecorderService;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.service.BaseRecorderService", f = "BaseRecorderService.kt", l = {549, 551}, m = "addMarkerImages", v = 1)
public final class AddMarkerImagesContinuation extends ContinuationImpl {
    public Object result;
    public long timestamp;
    public String markerName;
    public final BaseRecorderService service;
    public int label;

    public AddMarkerImagesContinuation(BaseRecorderService recordingService, ContinuationImpl continuation2) {
        super(continuation2);
        this.service = recordingService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit and leaves every other bit of label unchanged, so the re-entered
        // call can tell it is being resumed.
        this.label |= -2147483648;
        return this.service.addMarkerImages(this, null, null);
    }
}
