/*
 * Continuation state for MainActivity.updateRingConnectorService. It keeps the activity, the
 * intent, the action string, the last result and the label between the function's suspension
 * points.
 */
package unnamed;

import android.content.Intent;

import com.lorleto.prirelia.common.ui.main.MainActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
		c = "com.lorleto.prirelia.common.ui.main.MainActivity",
		f = "MainActivity.kt",
		l = {1332, 1333, 1336, 1338, 1367},
		m = "updateRingConnectorService",
		v = 1
)
public final class UpdateRingConnectorServiceContinuation extends ContinuationImpl
{
	public final MainActivity activity;
	public Intent intent;
	public String action;
	public Object result;
	public int labelState;

	public UpdateRingConnectorServiceContinuation(final MainActivity activity, final ContinuationImpl continuation)
	{
		super(continuation);
		this.activity = activity;
	}

	
	public final Object invokeSuspend(final Object result)
	{
		this.result = result;
		// Setting the sign bit on labelState marks this call as a resume, so the function
		// continues from its stored label with this object.
		this.labelState |= Integer.MIN_VALUE;
		return MainActivity.updateRingConnectorService(this.activity, this);
	}
}
