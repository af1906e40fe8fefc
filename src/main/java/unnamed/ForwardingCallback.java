/*
 * Passes both callbacks straight to a delegate, casting the result to nd10 on the way; the d110
 * argument is not kept.
 */
package unnamed;

public final class ForwardingCallback implements ba10<nd10>
{
	public final ba10 delegate;

	public ForwardingCallback(final d110 d110, final ba10 delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void zza(final String s) {
		this.delegate.zza(s);
	}

	@Override
	public final void a(final n810 result) {
		this.delegate.a((nd10) result);
	}
}
