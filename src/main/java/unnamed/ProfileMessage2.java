/*
 * A protobuf-style message with an optional info submessage, three strings and four lists, served
 * through a shared default instance that is registered with GeneratedMessageBase at class load.
 * dynamicMethod answers framework requests by number: the memoized-initialized byte, message
 * layout info, new instances, builders and the default instance. Getters read fields directly and
 * substitute a default where a field may be null.
 */
package unnamed;

import com.google.protobuf.Internal;

public final class ProfileMessage2 extends GeneratedMessageBase implements ConfigurableBase {
    private static final ProfileMessage2 DEFAULT_INSTANCE = new ProfileMessage2();
    private int bitField0_;
    /**
     * Starts at 2, and the default branch of dynamicMethod overwrites it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private ProfileInfo info_;
    private String title_ = "";
    private String subtitle_ = "";
    private Internal.ProtobufList listA_;
    private Internal.ProtobufList listB_;
    private Internal.ProtobufList listC_;
    private Internal.ProtobufList listD_;
    private String tag_ = "";

    public static ProfileMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(ProfileMessage2.class, DEFAULT_INSTANCE);
    }

    public ProfileMessage2() {
        // All four lists share the one ProtoArrayList.EMPTY instance, so a fresh message never
        // holds a null list.
        Internal.ProtobufList emptyList = ProtoArrayList.EMPTY;
        this.listA_ = emptyList;
        this.listB_ = emptyList;
        this.listC_ = emptyList;
        this.listD_ = emptyList;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase gmb) {
        // Requests arrive one-based: i = 1 returns the memoized byte, 3 the layout info, 4 a new
        // message, 5 a builder over DEFAULT_INSTANCE and 6 the default instance. The value 2, and
        // any unlisted value such as 7, takes the default branch.
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                // Layout info is built from the default instance, a string and an object array
                // that names three classes among its elements.
                return new RawMessageInfo2(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "", ProtoRecord4.class, "", NestedEntry.class, "", "", GeneratedMessageData.class, ""});
            case 3:
                return new ProfileMessage2();
            case 4:
                return new ProfileMessage2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Records 0 when gmb is null and 1 otherwise, then returns null.
                memoizedIsInitialized = (gmb == null) ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final ProfileInfo getInfo() {
        ProfileInfo info = this.info_;

        // Never returns null, because an unset info falls back to ProfileInfo's default instance.
        return info == null ? ProfileInfo.getDefaultInstance() : info;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final String getSubtitle() {
        return this.subtitle_;
    }

    public final Internal.ProtobufList getListD() {
        return this.listD_;
    }

    public final Internal.ProtobufList getListB() {
        return this.listB_;
    }

    public final Internal.ProtobufList getListA() {
        return this.listA_;
    }

    public final Internal.ProtobufList getListC() {
        return this.listC_;
    }
}
