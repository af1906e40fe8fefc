/*
 * Serializes a session event's rollout assignment into a ValueWriter as four named fields, in a
 * fixed order: variant, parameter key and parameter value as objects, then the template version as
 * a long. The shared INSTANCE and the EncoderField names are created once in the static
 * initializer.
 */
package unnamed;

import java.io.IOException;

public final class RolloutParameterEncoder implements ResultTransformer {
    public static final EncoderField PARAMETER_KEY_KEY;
    public static final RolloutParameterEncoder INSTANCE;
    public static final EncoderField PARAMETER_VALUE_KEY;
    public static final EncoderField ROLLOUT_VARIANT_KEY;
    public static final EncoderField TEMPLATE_VERSION_KEY;

    @Override
    public final void encode(Object o, Object o2) throws IOException {
        // These casts throw ClassCastException unless the arguments are a rollout assignment and a
        // ValueWriter.
        final Report.Session.Event.RolloutAssignment e = (Report.Session.Event.RolloutAssignment) o;
        final ValueWriter valueWriter = (ValueWriter)o2;
        valueWriter.writeObject(RolloutParameterEncoder.ROLLOUT_VARIANT_KEY, e.rolloutVariant());
        valueWriter.writeObject(RolloutParameterEncoder.PARAMETER_KEY_KEY, e.parameterKey());
        valueWriter.writeObject(RolloutParameterEncoder.PARAMETER_VALUE_KEY, e.parameterValue());
        valueWriter.writeLong(RolloutParameterEncoder.TEMPLATE_VERSION_KEY, e.templateVersion());
    }

    static {
        // INSTANCE is built before the field keys, but encode reads those keys only when called,
        // after class initialization has set all of them.
        INSTANCE = new RolloutParameterEncoder();
        ROLLOUT_VARIANT_KEY = EncoderField.of("rolloutVariant");
        PARAMETER_KEY_KEY = EncoderField.of("parameterKey");
        PARAMETER_VALUE_KEY = EncoderField.of("parameterValue");
        TEMPLATE_VERSION_KEY = EncoderField.of("templateVersion");
    }
}
