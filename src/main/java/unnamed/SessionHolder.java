package unnamed;

public final class SessionHolder {
	public static ImageVector instance;
}
