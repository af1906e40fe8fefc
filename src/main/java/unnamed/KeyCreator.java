/*
 * Builds a new Key2 from a KeyTemplateParams spec, but only when r040.d's b lookup returns true
 * for the template's b value; otherwise Errors.fail is called.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyCreator implements KeyFactory2 {

	@Override
	public final Key2 newKey(KeySpec2 keySpec, Integer num)
			throws GeneralSecurityException {
		KeyTemplateParams params = ((KeyTemplateParams) keySpec);
		l220 keyData = params.template;
		r040 instance = r040.d;
		PrimitiveFactory2<?> factory = instance.e(keyData.b);
		// If the lookup returns null, unboxing throws NullPointerException.
		if (((Boolean) instance.b.get(keyData.b)).booleanValue()) {
			KeyProto proto = factory.createKeyData(keyData.a);
			d240 key = new d240(n120.a(proto.typeUrl(),
					proto.value(), db40.e(proto.keyMaterialType()), keyData.c, num),
					DefaultHolder.INSTANCE);
			return key;
		}
		Errors.fail("Creating new keys is not allowed.");
		return null;
	}
}
