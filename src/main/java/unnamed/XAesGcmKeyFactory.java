package unnamed;

import java.security.GeneralSecurityException;

public final class XAesGcmKeyFactory implements n140 {
	@Override
	public final n120 a(final r6 key) throws GeneralSecurityException {
		final rm20 xKey = (rm20)key;
		final ei10.a keyBuilder = o250.z();
		final byte[] keyBytes = xKey.b.a.b();
		final vg10 keyValue = rg10.k(0, keyBytes.length, keyBytes);
		keyBuilder.f();
		o250.x((o250)keyBuilder.b, keyValue);
		final ei10.a paramsBuilder = d350.x();
		final mn20 params = xKey.a_4;
		final int saltSize = params.b;
		paramsBuilder.f();
		d350.w((d350)paramsBuilder.b, saltSize);
		final d350 keyParams = (d350)paramsBuilder.e();
		keyBuilder.f();
		o250.y((o250)keyBuilder.b, keyParams);
		final vg10 serialized = ((o250)keyBuilder.e()).c();
		final a220 prefixType = i230.a(params.a_4);
		final Integer idRequirement = xKey.d;
		return n120.a("type.googleapis.com/google.crypto.tink.XAesGcmKey", serialized, g220.c, prefixType, idRequirement);
	}
}
