/*
 * Represents an AES-EAX key as its parameters, its key material, an output-prefix partition and an
 * optional ID. The nested Builder validates and assembles one. It checks that parameters and
 * material are present, that their sizes agree, and that an ID is given exactly when the
 * parameters require one. It then derives the partition from the parameter variant. The accessors
 * only return the stored fields.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AesEaxKey extends KeyTemplateBase {
    public final AesEaxParameters parameters;
    public final KeyMaterial keyMaterial;
    public final KeyPartition partition;
    /**
     * Null when the parameters carry no ID requirement; build() enforces that pairing.
     */
    public final Integer idRequirement;

    /**
     * Stores its arguments without any checks, so build() is the path that validates them and
     * derives the partition.
     */
    public AesEaxKey(
            AesEaxParameters parameters,
            KeyMaterial keyBytes,
            KeyPartition partition,
            Integer idRequirement) {
        this.parameters = parameters;
        this.keyMaterial = keyBytes;
        this.partition = partition;
        this.idRequirement = idRequirement;
    }

    @Override
    public final KeySpec2 getParameters() {
        return parameters;
    }

    @Override
    public final Integer getIdRequirementOrNull() {
        return idRequirement;
    }

    @Override
    public final KeyPartition getTemplate() {
        return partition;
    }

    public static final class Builder {
        public AesEaxParameters parameters;
        public KeyMaterial keyMaterial;
        public Integer idRequirement;

        /**
         * Every failure path calls a fail method and then returns null, so a caller gets null
         * whenever that fail call returns instead of throwing.
         */
        public final AesEaxKey build() throws GeneralSecurityException {
            if (parameters == null || keyMaterial == null) {
                Logger4.fail("Cannot build without parameters and/or key material");
                return null;
            }
            // The key size in the parameters must equal the raw byte count. For example,
            // parameters for 16 bytes reject 32-byte material.
            if (parameters.keySizeBytes != keyMaterial.bytes.data.length) {
                Logger4.fail("Key size mismatch");
                return null;
            }
            // Together with the next check, this makes idRequirement non-null exactly when
            // hasIdRequirement() is true.
            if (parameters.hasIdRequirement() && idRequirement == null) {
                Logger4.fail(
                        "Cannot create key without ID requirement with parameters with ID requirement");
                return null;
            }
            if (!parameters.hasIdRequirement() && idRequirement != null) {
                Logger4.fail(
                        "Cannot create key with ID requirement with parameters without ID requirement");
                return null;
            }
            // NO_PREFIX uses the empty partition. CRUNCHY and TINK pass the ID checked above to
            // the tag-zero and tag-one encoders respectively.
            KeyPartition partition;
            if (parameters.variant == AesEaxParameters.Variant.NO_PREFIX) {
                partition = FrameBytes.EMPTY;
            } else if (parameters.variant == AesEaxParameters.Variant.CRUNCHY) {
                partition = FrameBytes.encodeTagZero(idRequirement);
            } else if (parameters.variant == AesEaxParameters.Variant.TINK) {
                partition = FrameBytes.encodeTagOne(idRequirement);
            } else {
                // Any other variant is reported through StateChecks.fail instead of producing a
                // key.
                StateChecks.fail("Unknown AesEaxParameters.Variant: " + parameters.variant);
                return null;
            }
            return new AesEaxKey(parameters, keyMaterial, partition, idRequirement);
        }
    }
}
