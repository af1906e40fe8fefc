/*
 * Registers ServiceModule on class load and exposes a volatile ImageInfo.
 */
package unnamed;

public final class AppServicesHolder
{
  public static volatile ImageInfo instance;
  
  static
  {
    ServiceRegistry.DEFAULT.register(ContextProvider.get(), new ServiceModule());
  }
}
