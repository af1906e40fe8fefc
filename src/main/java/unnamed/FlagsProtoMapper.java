/*
 * Converts a ProtoMessage6 flag set into a FlagSnapshot. Each flag entry becomes a FieldValue that
 * carries its name and one typed value picked by the entry's value case, appended in input order.
 * Then namespace, package name, version and, when present, the payload are copied over. A null
 * input yields an empty snapshot.
 */
package unnamed;

public final class FlagsProtoMapper implements Converter {
    /**
     * The mapper holds no state, so one shared instance serves every call.
     */
    public static final FlagsProtoMapper INSTANCE = new FlagsProtoMapper();

    @Override
    public final Object apply(Object input) {
        ProtoMessage6 flags = (ProtoMessage6) input;
        ProtoBuilder snapshotBuilder = FlagSnapshot.newBuilder();
        if (flags == null) {
            return (FlagSnapshot) snapshotBuilder.build();
        }

        for (FlagEntry entry : (RepeatedField<FlagEntry>) flags.getFlags()) {
            ProtoBuilder fieldValue2 = FieldValue.newBuilder();

            String name = entry.getName();
            // A protobuf-lite builder needs copyOnWrite before each direct change to its instance,
            // so the change never reaches a message that was already built.
            fieldValue2.copyOnWrite();
            ((FieldValue) fieldValue2.instance).setName(name);

            int valueCase = entry.getValueCase();
            if (valueCase == 0) {
                // Value case 0 means no value was set; `throw null` raises NullPointerException.
                throw null;
            }
            // Shifting by one maps cases 1 to 5 onto long, boolean, double, string and bytes: for
            // example, value case 3 lands on case 2 and copies the double.
            switch (valueCase - 1) {
                case 0:
                    long longValue = entry.getLongValue();
                    fieldValue2.copyOnWrite();
                    ((FieldValue) fieldValue2.instance).setLongValue(longValue);
                    break;
                case 1:
                    boolean booleanValue = entry.getBooleanValue();
                    fieldValue2.copyOnWrite();
                    ((FieldValue) fieldValue2.instance).setBooleanValue(booleanValue);
                    break;
                case 2:
                    double doubleValue = entry.getDoubleValue();
                    fieldValue2.copyOnWrite();
                    ((FieldValue) fieldValue2.instance).setDoubleValue(doubleValue);
                    break;
                case 3:
                    String stringValue = entry.getStringValue();
                    fieldValue2.copyOnWrite();
                    ((FieldValue) fieldValue2.instance).setStringValue(stringValue);
                    break;
                case 4:
                    ByteString bytesValue = entry.getBytesValue();
                    fieldValue2.copyOnWrite();
                    ((FieldValue) fieldValue2.instance).setBytesValue(bytesValue);
                    break;
                default:
                    // Any other case calls CoroutineErrors.fail, and if that returns, the whole
                    // conversion yields null instead of a partial snapshot.
                    CoroutineErrors.fail("No known flag type");
                    return null;
            }

            FieldValue value = (FieldValue) fieldValue2.build();
            snapshotBuilder.copyOnWrite();
            ((FlagSnapshot) snapshotBuilder.instance).addFlag(value);
        }

        String namespace = flags.getNamespace();
        snapshotBuilder.copyOnWrite();
        ((FlagSnapshot) snapshotBuilder.instance).setNamespace(namespace);
        String packageName = flags.getPackageName();
        snapshotBuilder.copyOnWrite();
        ((FlagSnapshot) snapshotBuilder.instance).setPackageName(packageName);
        long version = flags.getVersion();
        snapshotBuilder.copyOnWrite();
        ((FlagSnapshot) snapshotBuilder.instance).setVersion(version);
        // The payload is set only when present, so a missing payload stays unset rather than being
        // set explicitly.
        if (flags.hasPayload()) {
            ByteString payload = flags.getPayload();
            snapshotBuilder.copyOnWrite();
            ((FlagSnapshot) snapshotBuilder.instance).setPayload(payload);
        }

        return (FlagSnapshot) snapshotBuilder.build();
    }
}
