package unnamed;

public final class CodecConstants {
    public static final jic FORMAT_PRIMARY;
    public static final jic FORMAT_SECONDARY;

    static {
        ComposeGroupStart composeGroupStart = new ComposeGroupStart();
        FORMAT_PRIMARY = new jic(1937463654, composeGroupStart, false);
        ComposeGroupEnd composeGroupEnd = new ComposeGroupEnd();
        FORMAT_SECONDARY = new jic(798237553, composeGroupEnd, false);
    }
}
