/*
 * Protobuf-lite style message holding a bit field, a repeated list and a byte payload. When the
 * class loads, a shared default instance is built and registered with the base class, and
 * dynamicMethod answers the base class's numbered requests.
 */
package unnamed;

public final class SettingsProto extends ProtoMessageBase implements Stateful {
    private static final SettingsProto DEFAULT_INSTANCE;
    private int bitField;
    private RepeatedFieldList items;
    private ByteData data;

    static {
        // The instance is built before registration, so the base class never receives null.
        DEFAULT_INSTANCE = new SettingsProto();
        ProtoMessageBase.registerDefaultInstance((Class)SettingsProto.class, (ProtoMessageBase)SettingsProto.DEFAULT_INSTANCE);
    }

    {
        // Fields start as the shared empty list and empty byte data, never null.
        this.items = RepeatedFieldArrayList.EMPTY;
        this.data = ByteData.EMPTY;
    }

    @Override
    public final Object dynamicMethod(final int method, final ProtoMessageBase arg1) {
        // Request codes are 1-based. For example, method 4 becomes case 3 and returns a new
        // instance, method 6 returns the shared default, and method 2 or any code outside 1..6
        // returns null.
        switch (method - 1) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                final Object[] objects = { "", "", "" };
                final SettingsProto defaultInstance = SettingsProto.DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", objects);
            }
            case 3: {
                return new SettingsProto();
            }
            case 4: {
                return new SettingsProtoBuilder(SettingsProto.DEFAULT_INSTANCE);
            }
            case 5: {
                return SettingsProto.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
