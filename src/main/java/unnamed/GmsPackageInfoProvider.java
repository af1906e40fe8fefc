/*
 * Looks up the ApplicationInfo of the Google Play services package through the context's package
 * manager and wraps it in a present optional. When the package is not installed,
 * NameNotFoundException is caught and the shared absent instance is returned instead.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Objects;

public final class GmsPackageInfoProvider implements ComponentFactory {
   public final ContextProvider contextProvider;

   public GmsPackageInfoProvider(ContextProvider contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      Context context = this.contextProvider.context;
      Object obj = GmsHelper.marker;

      try {
         ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo("com.google.android.gms", 0);
         return new PresentOptional<>(Objects.requireNonNull(applicationInfo));
      } catch (PackageManager.NameNotFoundException e) {
         return AbsentOptional.INSTANCE;
      }
   }
}
