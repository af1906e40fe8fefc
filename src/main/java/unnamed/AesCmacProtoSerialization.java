/*
 * Formats floats to one decimal place with half-up rounding, and turns a serialized key-data
 * record into AesCmacParameters. The parser checks the type URL first, then decodes the protobuf
 * payload, then copies mode, tag size and output prefix into a builder.
 */
package unnamed;

import java.security.GeneralSecurityException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class AesCmacProtoSerialization implements ParameterParser {
    public static final String formatFloat(float f) {
        if (Float.isNaN(f)) {
            return "NaN";
        }
        if (Float.isInfinite(f)) {
            return f < 0.0f ? "-Infinity" : "Infinity";
        }
        // iMax is always 1 here, so fPow is 10 and every result keeps one decimal.
        int iMax = Math.max(1, 0);
        float fPow = (float) Math.pow(10.0d, iMax);
        // Negative inputs round toward positive infinity: -0.25f scales to -2.5, floors to -3, and
        // the remainder 0.5 rounds up to -2, giving -0.2.
        float f2 = f * fPow;
        // The value is floored. For example, 0.25f scales to 2.5, i is 2, and 2.5 rounds up to
        // 3, giving 0.3.
        int i = (int) Math.floor(f2);
        // Round half up to the chosen number of decimals
        float f3 = (f2 - i >= 0.5f ? i + 1 : i) / fPow;
        return iMax > 0 ? String.valueOf(f3) : String.valueOf((int) f3);
    }

    @Override
    public KeySpec2 parseParameters(KeyData keyData) throws GeneralSecurityException {
        String typeUrl = keyData.typeUrl;
        if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            Logger2.warning(StringConcat.concat("Wrong type URL in call to AesCmacProtoSerialization.parseParameters: ", typeUrl));
            // A wrong URL is logged and yields null rather than an exception, so callers must
            // handle a null result.
            return null;
        }
        DeviceSettings deviceSettingsSSPar;
        try {
            deviceSettingsSSPar = DeviceSettings.parseFrom(keyData.value, ExtensionRegistry.defaultInstance);
        } catch (InvalidProtocolBufferException e) {
            // Malformed bytes surface as a GeneralSecurityException with the protobuf error as its
            // cause.
            throw new GeneralSecurityException("Parsing AesCmacParameters failed: ", e);
        }
        AesCmacParameters.Builder builder = AesCmacParameters.builder();
        builder.setVariant(deviceSettingsSSPar.getMode());
        builder.setTagSizeBytes(deviceSettingsSSPar.getConfig().getTagSize());
        builder.idRequirement = IdRequirementConverter.fromOutputPrefix(keyData.outputPrefixType);
        return builder.build();
    }
}
