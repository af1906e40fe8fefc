/*
 * Continuation that resumes CardSdkClientHolder.Link.setBound after a suspension, keeping the
 * resume result and a label word between runs.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardSdkClientHolder$Link", f = "CardSdkClientHolder.kt", l = { 915 }, m = "setBound", v = 1)
public final class LinkSetBoundContinuation extends ContinuationImpl {
	public Object savedResult;
	public int labelBits;
	public final CardSdkClientHolder.Link link;
	public LinkSetBoundContinuation(final CardSdkClientHolder.Link link, final ContinuationImpl continuation) {
		super(continuation);
		this.link = link;
	}

	@Override
	public final Object invokeSuspend(final Object o) throws CardLinkException {
		this.savedResult = o;
		// Setting the sign bit marks this object as being resumed, so setBound picks it up and
		// continues with it rather than starting afresh.
		this.labelBits |= Integer.MIN_VALUE;
		return this.link.setBound(false, this);
	}
}
