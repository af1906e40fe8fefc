/*
 * Singleton encoder that writes a crash report's operating-system section into a ValueWriter. It
 * emits four fields in a fixed order under fixed descriptor names: platform as an int, version and
 * buildVersion as objects, and jailbroken as a boolean.
 */
package unnamed;

import java.io.IOException;

public final class PlatformInfoEncoder implements ResultTransformer {
	public static final PlatformInfoEncoder INSTANCE = new PlatformInfoEncoder();
	public static final FieldDescriptor platformKey = FieldDescriptor.of("platform");
	public static final FieldDescriptor versionKey = FieldDescriptor.of("version");
	public static final FieldDescriptor buildVersionKey = FieldDescriptor.of("buildVersion");
	public static final FieldDescriptor jailbrokenKey = FieldDescriptor.of("jailbroken");

	@Override
	public final void encode(Object obj, Object obj2) throws IOException {
		CrashReport.Session.OperatingSystem operatingSystem = (CrashReport.Session.OperatingSystem) obj;
		ValueWriter objectEncoderContext = (ValueWriter) obj2;
		// The casts require an OperatingSystem and a ValueWriter; other arguments throw
		// ClassCastException.
		objectEncoderContext.writeInt(platformKey, operatingSystem.getPlatform());
		objectEncoderContext.writeObject(versionKey, operatingSystem.getVersion());
		objectEncoderContext.writeObject(buildVersionKey, operatingSystem.getBuildVersion());
		objectEncoderContext.writeBoolean(jailbrokenKey, operatingSystem.isJailbroken());
	}
}
