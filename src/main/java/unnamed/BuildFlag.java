/*
 * Every constructed flag adds itself to a static registry, and availability combines two sources:
 * the subclass's isEnabled result, or the flagName appearing in an allowlist built from
 * FeatureProvider's feature list. DisabledFlag alone always reports false, SdkVersionFlag depends
 * on the running API level, and each other subclass always reports true. The allowlist lives in a
 * nested holder class, so the JVM builds it on the first isWhitelisted call rather than when
 * BuildFlag loads.
 */
package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;

public abstract class BuildFlag
  implements Feature
{
  /**
   * Raw set of every flag instance ever constructed; BuildFlag does not override equals, so two
   * flags with the same names are still two entries.
   */
  public static final HashSet registry = new HashSet();
  public final String name;
  public final String flagName;

  public BuildFlag(String name, String flagName)
  {
    this.name = name;
    this.flagName = flagName;
    // Registration runs in the base constructor, so a subclass instance is already in the registry
    // before its own constructor body runs.
    registry.add(this);
  }

  public abstract boolean isEnabled();

  @Override
  public final boolean isAvailable()
  {
    // Short-circuit: the allowlist is consulted, and so first built, only when isEnabled returns
    // false.
    return (isEnabled()) || (isWhitelisted());
  }

  @Override
  public final String getName()
  {
    return name;
  }

  // 在允许列表中即可用；eng 与 userdebug 构建下也接受带 ":dev" 后缀的条目
  public boolean isWhitelisted()
  {
    HashSet allowed = BuildFlag.Allowlist.allowed;
    String flag = flagName;
    if (!allowed.contains(flag))
    {
      String type = Build.TYPE;
      // On eng or userdebug builds a dev-suffixed entry also counts: flagName "x" with "x:dev"
      // allowed gives true there, but false on a user build.
      if ((!"eng".equals(type) && !"userdebug".equals(type)) || !allowed.contains(flag.concat(":dev")))
        return false;
    }
    return true;
  }

  public static final class LaunchedFlag extends BuildFlag
  {
    public LaunchedFlag(String name, String flagName)
    {
      super(name, flagName);
    }

    @Override
    public final boolean isEnabled()
    {
      return true;
    }
  }

  public static final class GaFlag extends BuildFlag
  {
    public GaFlag(String name, String flagName)
    {
      super(name, flagName);
    }

    @Override
    public final boolean isEnabled()
    {
      return true;
    }
  }

  public static final class ShippedFlag extends BuildFlag
  {
    public ShippedFlag(String name, String flagName)
    {
      super(name, flagName);
    }

    @Override
    public final boolean isEnabled()
    {
      return true;
    }
  }

  public static final class EnabledFlag extends BuildFlag
  {
    public EnabledFlag(String name, String flagName)
    {
      super(name, flagName);
    }

    @Override
    public final boolean isEnabled()
    {
      return true;
    }
  }

  public static class DisabledFlag extends BuildFlag
  {
    public DisabledFlag(String name, String flagName)
    {
      super(name, flagName);
    }

    @Override
    public final boolean isEnabled()
    {
      // The class is not final, but isEnabled is, so subclasses can become available only through
      // the allowlist.
      return false;
    }
  }

  public static final class StableFlag extends BuildFlag
  {
    public StableFlag(String name, String flagName)
    {
      super(name, flagName);
    }

    @Override
    public final boolean isEnabled()
    {
      return true;
    }
  }

  public static final class ReleaseFlag extends BuildFlag
  {
    public ReleaseFlag(String name, String flagName)
    {
      super(name, flagName);
    }

    @Override
    public final boolean isEnabled()
    {
      return true;
    }
  }

  public static final class Allowlist
  {
    /**
     * Filled once at class initialization from the provider's array; later changes to that
     * provider are not seen here.
     */
    public static final HashSet allowed = new HashSet(Arrays.asList(FeatureProvider.Holder.INSTANCE.getFeatures()));
  }

  public static class SdkVersionFlag extends BuildFlag
  {
    public SdkVersionFlag(String name, String flagName)
    {
      super(name, flagName);
    }

    @Override
    public final boolean isEnabled()
    {
      // True on API 33 and above, for example 34, and false on 32.
      return Build.VERSION.SDK_INT >= 33;
    }
  }
}
