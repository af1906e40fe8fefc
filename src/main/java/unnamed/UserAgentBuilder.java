/*
 * Builds a WebView-style user-agent string from Android build fields, the system WebView's Chrome
 * version and the app's version name and code. It adds the active network type, the app language,
 * the first supported ABI and a platform component suffix. Most lookups fall back to a default
 * value when a service, package or WebView is unavailable, so the string still gets a value for
 * each field. The Chrome version is kept in a static field shared by all calls, so later calls
 * reuse it without creating a WebView.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;

public final class UserAgentBuilder {
    /**
     * Null until the first lookup, then the parsed version, or an empty string when WebView
     * creation or parsing fails; an empty string is non-null, so a failed lookup is not retried.
     */
    public static String chromeVersion;

    public static String buildUserAgent(Context context) {
        // A null context throws NullPointerException before any lookup.
        context.getClass();

        // Get Android OS information
        String androidVersion = Build.VERSION.RELEASE;
        String androidDevice = Build.MODEL;
        String androidBuildId = Build.ID;

        // Get WebView version (cached after the first lookup)
        if (chromeVersion == null) {
            try {
                // The version comes from the default user agent of a WebView built on the
                // application context; any exception from creation or parsing leaves the cached
                // value empty.
                WebView webView = new WebView(context.getApplicationContext());
                String userAgent = webView.getSettings().getUserAgentString();
                // Extract Chrome version from UserAgent
                Pattern pattern = Pattern.compile("Chrome/([\\d.]+)");
                pattern.getClass();
                Matcher matcher = pattern.matcher(userAgent);
                matcher.getClass();
                // The regex captures the digits and dots after "Chrome/", so a user agent
                // containing "Chrome/1.2.3 Mobile" gives group 1 = "1.2.3"; with no match, version
                // stays null and an empty string is cached.
                WeekdayMatcher findResult = RegexFinder.find(matcher, 0, userAgent);
                String version = null;
                if (findResult != null) {
                    version = (String) ((WeekdayMatcher.MatchGroups) findResult.getGroupValues()).get(1);
                }
                chromeVersion = version != null ? version : "";
            } catch (Exception e) {
                chromeVersion = "";
            }
        }
        String webViewVersion = chromeVersion != null ? chromeVersion : "";

        // Get App version (versionName/versionCode)
        String appVersionName = "1.0.0";
        String appVersionCode = "1";
        try {
            // Flags 0 asks for basic package info; if the package lookup fails, the defaults above
            // remain.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName falls back to "1.0.0", while the code is still read from the
            // package.
            appVersionName = packageInfo.versionName != null ? packageInfo.versionName : "1.0.0";
            // The long version code is written in decimal, so 42 becomes "42".
            appVersionCode = String.valueOf(packageInfo.getLongVersionCode());
        } catch (Exception e) {
            // Use default values if we can't get the version
        }

        // Get Net Type
        String netType = "UNKNOWN";
        try {
            Object systemService = context.getSystemService("connectivity");
            // The instanceof check turns a missing or unexpected service into null, which leaves
            // netType as UNKNOWN.
            ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager
                ? (ConnectivityManager) systemService : null;
            if (connectivityManager != null) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                // A null active network is reported as OFFLINE before any capabilities are read.
                if (activeNetwork == null) {
                    netType = "OFFLINE";
                } else {
                    NetworkCapabilities networkCapabilities =
                        connectivityManager.getNetworkCapabilities(activeNetwork);
                    if (networkCapabilities != null) {
                        // Transports are tested in the order Wi-Fi, cellular, Ethernet, so a
                        // network with both Wi-Fi and cellular reports WIFI; null capabilities or
                        // a network with none of these transports stays UNKNOWN.
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            netType = "WIFI";
                        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            // Cellular networks are refined by the telephony network type; an
                            // exception thrown while reading it is caught below, leaving netType
                            // at UNKNOWN.
                            Object telephonySystemService = context.getSystemService("phone");
                            TelephonyManager telephonyManager = telephonySystemService instanceof TelephonyManager
                                ? (TelephonyManager) telephonySystemService : null;
                            if (telephonyManager != null) {
                                // Each listed radio type sets its own label; any unlisted type
                                // falls to MOBILE, as does a missing TelephonyManager.
                                switch (telephonyManager.getNetworkType()) {
                                    case TelephonyManager.NETWORK_TYPE_GPRS:
                                    case TelephonyManager.NETWORK_TYPE_EDGE:
                                        netType = "";
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_UMTS:
                                        netType = "";
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_CDMA:
                                        netType = "";
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_LTE:
                                        netType = "";
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                                        netType = "";
                                        break;
                                    case 20:
                                        netType = "";
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                                    case TelephonyManager.NETWORK_TYPE_IDEN:
                                        netType = "";
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                                    case TelephonyManager.NETWORK_TYPE_HSPA:
                                        netType = "";
                                        break;
                                    default:
                                        netType = "MOBILE";
                                        break;
                                }
                            } else {
                                netType = "MOBILE";
                            }
                        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                            netType = "ETHERNET";
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Failures are only printed, and netType keeps whatever value it had reached.
            e.printStackTrace();
        }

        // Get App Language
        String appLanguage = null;
        Locale currentLocale = LocaleUtilsKt.getCurrentAppLocale(context);
        String language = currentLocale.getLanguage();
        // Some languages map to a fixed tag, the rest use language_country
        if (language != null) {
            // The switch matches on hashCode first and confirms with equals; an unlisted language,
            // or one whose hash matches but whose text differs, leaves appLanguage null for the
            // fallback below.
            switch (language.hashCode()) {
                case 3201:
                    if (language.equals("")) {
                        appLanguage = "";
                    }
                    break;
                case 3241:
                    if (language.equals("")) {
                        appLanguage = "";
                    }
                    break;
                case 3246:
                    if (language.equals("")) {
                        appLanguage = "";
                    }
                    break;
                case 3276:
                    if (language.equals("")) {
                        appLanguage = "";
                    }
                    break;
                case 3383:
                    if (language.equals("")) {
                        appLanguage = "";
                    }
                    break;
                case 3588:
                    if (language.equals("")) {
                        appLanguage = "";
                    }
                    break;
                case 3886:
                    if (language.equals("")) {
                        appLanguage = "";
                    }
                    break;
                default:
                    break;
            }
        }
        if (appLanguage == null) {
            // Language and country are joined with an underscore after blank parts are dropped, so
            // "en" with "GB" gives "en_GB", and "en" with an empty country gives "en".
            Iterable<?> localeParts = (Iterable<?>) CollectionBuilders.listOf(new String[]{currentLocale.getLanguage(), currentLocale.getCountry()});
            ArrayList<Object> nonBlankParts = new ArrayList<>();
            for (Object localePart : localeParts) {
                String part = (String) localePart;
                part.getClass();
                if (!StringsKt.isBlank(part)) {
                    nonBlankParts.add(localePart);
                }
            }
            appLanguage = ListUtils.joinToString(nonBlankParts, "_", null, null, null, 62);
            // When both parts are blank the US locale string is used instead, so the Language
            // field is never empty.
            if (StringsKt.isBlank(appLanguage)) {
                appLanguage = Locale.US.toString();
                appLanguage.getClass();
            }
        }

        // Get CPUArchitecture
        String[] supportedAbis = android.os.Build.SUPPORTED_ABIS;
        supportedAbis.getClass();
        // SUPPORTED_ABIS lists ABIs in order of preference, so the first is the primary one; an
        // empty array yields "unknown".
        String cpuArchitecture = ArrayLists.firstOrNull(supportedAbis);
        if (cpuArchitecture == null) {
            cpuArchitecture = "unknown";
        }

        // App component info
        String component = BinaryFieldMath.getPlatformSuffixed().platformSuffixed;

        // Build final UA string
        return "Mozilla/5.0 (Linux; Android " + androidVersion + "; " + androidDevice + " Build/" + androidBuildId + "; wv) " +
                "AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 " +
                "Chrome/" + webViewVersion + " Mobile Safari/537.36 " +
                component + "/" + appVersionName + "(" + appVersionCode + ") " +
                "NetType/" + netType + " " +
                "Language/" + appLanguage + "" +
                cpuArchitecture;
    }
}
