/*
 * Turns a context into its application context while keeping the caller's device and attribution
 * tag. On API 34 and up a device context is created when the device IDs differ; on API 30 and up
 * an attribution context is created when the tags differ, built on the result of the device step.
 * The nested classes hold the direct platform calls so each is reached only behind its version
 * check.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Objects;

public final class DeviceAttributionContext {
    public static Context wrapContext(Context ambient) {
        Context applicationContext = ambient.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 34) {
            int deviceIdOf = DeviceContextApi.deviceIdOf(ambient);
            if (deviceIdOf != DeviceContextApi.deviceIdOf(applicationContext)) {
                applicationContext = DeviceContextApi.createDeviceContext(applicationContext, deviceIdOf);
            }
        }
        if (Build.VERSION.SDK_INT >= 30) {
            String strAttributionTagOf = AttributionContextApi.attributionTagOf(ambient);
            String strAttributionTagOf2 = AttributionContextApi.attributionTagOf(applicationContext);
            // Objects.equals treats two null tags as equal, so a caller with no tag and an
            // application context with none return the context unchanged.
            if (!Objects.equals(strAttributionTagOf, strAttributionTagOf2)) {
                return AttributionContextApi.createAttributionContext(applicationContext, strAttributionTagOf);
            }
        }
        return applicationContext;
    }

    public static final class AttributionContextApi {
        public static Context createAttributionContext(Context context, String str) {
            return context.createAttributionContext(str);
        }

        public static String attributionTagOf(Context context) {
            return context.getAttributionTag();
        }
    }

    public static final class DeviceContextApi {
        public static Context createDeviceContext(Context context, int i) {
            return context.createDeviceContext(i);
        }

        public static int deviceIdOf(Context context) {
            return context.getDeviceId();
        }
    }
}
