package unnamed;

public final class ActionInvoker4 implements pbh {
	public final Object invoke(final Object o, final Object o2) {
		final pzc composer = (pzc)o;
		((Number)o2).intValue();
		RingSettingsScreensKt.IntroHeroSection(pmq.b(1), composer);
		return jvx.a;
	}
}
