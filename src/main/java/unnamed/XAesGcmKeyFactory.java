/*
 * Serialises an rm20 key into Tink key data for the XAesGcmKey type URL. The key bytes and a
 * parameter message holding the parameters' b value go into an o250 message. Its bytes are passed
 * to n120.a together with g220.c, the prefix type derived from the parameters, and the key's id
 * requirement.
 */
package unnamed;

import java.security.GeneralSecurityException;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class XAesGcmKeyFactory implements n140 {
	@Override
	public final n120 a(final r6 key) throws GeneralSecurityException {
		// Throws ClassCastException for any key that is not an rm20.
		final rm20 xKey = (rm20)key;
		final GeneratedMessageLite.Builder keyBuilder = o250.z();
		final byte[] keyBytes = xKey.b.a.b();
		final ByteString keyValue = ByteString.copyFrom(keyBytes, 0, keyBytes.length);
		keyBuilder.f();
		o250.x((o250)keyBuilder.b, keyValue);
		final GeneratedMessageLite.Builder paramsBuilder = d350.x();
		final mn20 params = xKey.a_4;
		final int saltSize = params.b;
		paramsBuilder.f();
		d350.w((d350)paramsBuilder.b, saltSize);
		final d350 keyParams = (d350)paramsBuilder.e();
		keyBuilder.f();
		o250.y((o250)keyBuilder.b, keyParams);
		final ByteString serialized = ((o250)keyBuilder.e()).c();
		final a220 prefixType = i230.a(params.a_4);
		final Integer idRequirement = xKey.d;
		return n120.a("type.googleapis.com/google.crypto.tink.XAesGcmKey", serialized, g220.c, prefixType, idRequirement);
	}
}
