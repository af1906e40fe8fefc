/*
 * Stateless encoder that writes a rollout variant as two named fields, rolloutId then variantId,
 * through the ValueWriter it receives.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements ResultTransformer {

    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();

    public static final FieldDescriptor ROLLOUT_ID_DESCRIPTOR = FieldDescriptor.of("rolloutId");

    public static final FieldDescriptor VARIANT_ID_DESCRIPTOR = FieldDescriptor.of("variantId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so arguments of other types throw
        // ClassCastException.
        ReportModel.Session.Event.Rollout.Variant variant = (ReportModel.Session.Event.Rollout.Variant) obj;
        ValueWriter objectEncoderContext = (ValueWriter) obj2;
        objectEncoderContext.writeObject(ROLLOUT_ID_DESCRIPTOR, variant.getRolloutId());
        objectEncoderContext.writeObject(VARIANT_ID_DESCRIPTOR, variant.getVariantId());
    }
}
