/*
 * Suspension state for the owner's names function. It holds the last result and a resume label,
 * and each resume calls names again, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.settings.devices.RingDownloadedStore", f = "RingRecordingDownload.kt", l = {120}, m = "names", v = 1)
public final class NamesContinuation extends ContinuationImpl {

	public Object result;
	public int label;
	public final RingDownloadedStore owner;
	public DownloadedFileCacheKeys store;

	public NamesContinuation(RingDownloadedStore owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the sign bit of the label before re-entering names, which marks the call as a
		// resumption rather than a fresh call.
		this.label |= 0x80000000;
		return owner.names(this, null, null);
	}
}
