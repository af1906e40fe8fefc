package unnamed;

import java.util.Locale;

public final class LowercaseFunction implements SingleParamCallback {
   @Override
   public final Object invoke(Object device) {
      String lowerCase = ((CardConnectDevice)device).rawMac.toLowerCase(Locale.ROOT);
      return lowerCase;
   }
}
