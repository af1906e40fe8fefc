/*
 * Continuation object for DataStoreHolder2.saveJsonValue. It keeps the holder, the last resumed
 * result and the label state between suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
		c = "com.lorleto.prirelia.common.extensions.DataStoreHolder",
		f = "DataStoreExtensions.kt",
		l = {208},
		m = "saveJsonValue",
		v = 1
)
public final class SaveJsonValueContinuation<T> extends ContinuationImpl
{
	public final DataStoreHolder2<T> holder;
	public Object result;
	public int labelState;

	public SaveJsonValueContinuation(final DataStoreHolder2 dataStoreHolder2, final ContinuationImpl continuation) {
		super(continuation);
		this.holder = dataStoreHolder2;
	}

	
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// Setting the sign bit of labelState marks this call as a resume, so saveJsonValue
		// continues from its stored label using this object.
		this.labelState |= Integer.MIN_VALUE;
		return this.holder.saveJsonValue(null, this);
	}
}
