/*
 * Derives two device labels from build constants, system properties and global settings.
 * getDeviceSource maps manufacturer and brand to a lowercase vendor key, adding a _watch or _pad
 * suffix, and computes it fresh on every call. getDeviceName tries a chain of property lookups
 * chosen by the ROM and brand hashes, then model, product and host-name fallbacks, and stores the
 * first usable name in DeviceNameCache. Once a name is stored, the resolved flag lets later calls
 * return it without repeating the lookups.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import kotlin.text.StringsKt;

public final class DeviceUtils {
    /**
     * The result is never null. With no vendor match the key is android, and the suffix is added
     * after matching, so the result takes the form vendor, vendor_watch or vendor_pad.
     */
    public static String getDeviceSource(Context context) {
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        Resources resources = context.getResources();
        // 600 dp is the smallest-width threshold for the _pad suffix. It is only consulted when
        // the device is not a watch.
        boolean isTablet = resources.getConfiguration().smallestScreenWidthDp >= 600;
        boolean isWatch = context.getPackageManager().hasSystemFeature("android.hardware.type.watch");
        // Manufacturer comes first, so when both strings name a known vendor the manufacturer
        // decides. Null entries are dropped before matching.
        ArrayList<String> strings = ArrayUtils2.filterNotNull(new String[]{manufacturer, brand});

        ArrayList<String> collection = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(strings, 10));
        for (String str : strings) {
            // Trimming and lowercasing with Locale.ROOT lets the case-sensitive contains checks
            // below match regardless of the original casing or the default locale.
            str = StringsKt.trim(str).toString().toLowerCase(Locale.ROOT);
            collection.add(str);
        }

        // The first manufacturer or brand that matches a known vendor wins.
        String standardName = null;
        for (String org : collection) {
            if (!StringsKt.isBlank(org)) {
                // redmi and xiaomi are tested before every other vendor, so any entry containing
                // either one maps to xiaomi. Among the rest, the first branch whose substring
                // matches wins; for example, an entry containing both moto and sony becomes
                // motorola.
                if (!StringsKt.contains(org, "redmi", false) && !StringsKt.contains(org, "xiaomi", false)) {
                    if (StringsKt.contains(org, "huawei", false)) {
                        standardName = "huawei";
                    } else if (StringsKt.contains(org, "honor", false)) {
                        standardName = "honor";
                    } else if (StringsKt.contains(org, "oppo", false)) {
                        standardName = "oppo";
                    } else if (StringsKt.contains(org, "vivo", false)) {
                        standardName = "vivo";
                    } else if (StringsKt.contains(org, "samsung", false)) {
                        standardName = "samsung";
                    } else if (StringsKt.contains(org, "meizu", false)) {
                        standardName = "meizu";
                    } else if (StringsKt.contains(org, "oneplus", false)) {
                        standardName = "oneplus";
                    } else if (StringsKt.contains(org, "realme", false)) {
                        standardName = "realme";
                    } else if (StringsKt.contains(org, "lenovo", false)) {
                        standardName = "lenovo";
                    } else if (StringsKt.contains(org, "zte", false)) {
                        standardName = "zte";
                    } else if (StringsKt.contains(org, "nubia", false) || StringsKt.contains(org, "redmagic", false)) {
                        standardName = "nubia";
                    } else if (StringsKt.contains(org, "motorola", false) || StringsKt.contains(org, "moto", false)) {
                        standardName = "motorola";
                    } else if (StringsKt.contains(org, "sony", false)) {
                        standardName = "sony";
                    } else if (StringsKt.contains(org, "google", false) || StringsKt.contains(org, "pixel", false)) {
                        standardName = "google";
                    } else if (StringsKt.contains(org, "asus", false)) {
                        standardName = "asus";
                    } else if (StringsKt.contains(org, "nothing", false)) {
                        standardName = "nothing";
                    }
                } else {
                    standardName = "xiaomi";
                }
            }
            // Stops at the first entry that produced a key. A blank or unmatched entry leaves
            // standardName null and lets the next entry try, so an unmatched manufacturer with a
            // matching brand takes the brand's key.
            if (standardName != null)
                break;
        }
        if (standardName == null)
            standardName = "android";

        // Watch takes precedence over tablet: a watch whose screen is 600 dp wide still gets
        // _watch, while an unmatched tablet yields android_pad.
        if (isWatch) {
            standardName = standardName + "_watch";
        } else if (isTablet) {
            standardName = standardName + "_pad";
        }
        DebugLog.logMessage("getDefaultNoteSource " + standardName, "OnPrireLia");

        return standardName;
    }

    /**
     * Returns the cached name once resolved. Otherwise it tries sources from most to least
     * specific and falls back to manufacturer plus model, which is not cached.
     */
    public static String getDeviceName(Context context) {
        // resolved is set only when a non-empty name was found, so a device that yields no name
        // from any source repeats the whole lookup on every call.
        if (!DeviceNameCache.resolved) {
            // These two properties are tried on every device before any ROM-specific keys.
            DeviceNameCache.tryProperties("ro.product.nickname");
            DeviceNameCache.tryProperties("ro.product.odm.marketname");
            int romHash = RomInfo.romHash;
            // At most one branch runs, chosen by comparing RomInfo.romHash against fixed values.
            // Arrays.copyOf passes a new array holding the first n keys of each list, padded with
            // null if the list is shorter.
            if (romHash == -1248529104) {
                DeviceNameCache.tryProperties(Arrays.copyOf(DeviceNameCache.hyperOsKeys, 4));
            } else if (romHash == 2366768) {
                DeviceNameCache.tryProperties(Arrays.copyOf(DeviceNameCache.miuiKeys, 4));
            } else if (romHash == -859411254) {
                DeviceNameCache.tryProperties(Arrays.copyOf(DeviceNameCache.realmeUiKeys, 4));
            } else if (romHash == -1680767897) {
                DeviceNameCache.tryProperties(Arrays.copyOf(DeviceNameCache.colorOsKeys, 4));
            } else if (romHash == 2195534) {
                DeviceNameCache.tryProperties(Arrays.copyOf(DeviceNameCache.secondaryOppoRomKeys, 2));
            } else if (romHash == -1363277916) {
                DeviceNameCache.tryProperties(Arrays.copyOf(DeviceNameCache.oxygenOsKeys, 5));
            } else if (romHash == 1443687338) {
                DeviceNameCache.tryProperties(Arrays.copyOf(DeviceNameCache.originOsKeys, 4));
            } else if (romHash == -294058204) {
                DeviceNameCache.tryProperties(Arrays.copyOf(DeviceNameCache.funtouchOsKeys, 4));
            } else if (romHash == 1583864138) {
                DeviceNameCache.tryProperties("ro.config.marketing_name");
            } else if (romHash == -1214041693) {
                DeviceNameCache.tryProperties("ro.config.marketing_name");
            } else if (romHash == -1801284559) {
                DeviceNameCache.tryProperties("ro.config.marketing_name");
            } else if (romHash == 2132284) {
                DeviceNameCache.tryProperties("ro.config.marketing_name");
            } else if (romHash == -1668450325) {
                DeviceNameCache.tryProperties("ro.vendor.product.ztename");
            } else if (romHash == -417455456) {
                DeviceNameCache.tryProperties(Arrays.copyOf(DeviceNameCache.redMagicOsKeys, 3));
            } else if (romHash == 2412720) {
                DeviceNameCache.tryProperties("ro.vendor.product.ztename");
            } else if (romHash == -2010470489) {
                DeviceNameCache.tryProperties(Arrays.copyOf(DeviceNameCache.secondaryZteRomKeys, 2));
            } else if (romHash == -203064298) {
                DeviceNameCache.tryProperties("ro.product.model");
            } else if (romHash == 85736225) {
                DeviceNameCache.tryProperties(Arrays.copyOf(DeviceNameCache.zuxOsKeys, 6));
            } else if (romHash == 89198) {
                DeviceNameCache.tryProperties(Arrays.copyOf(DeviceNameCache.zuiKeys, 6));
            } else if (romHash == 78153150) {
                DeviceNameCache.tryProperties("ro.vendor.asus.product.mkt_name");
            } else if (romHash == 1805724132) {
                DeviceNameCache.tryProperties(Arrays.copyOf(DeviceNameCache.secondaryAsusRomKeys, 2));
            } else if (romHash == 69017) {
                DeviceNameCache.tryProperties("ro.product.letv_name");
            } else if (romHash == 48757121) {
                DeviceNameCache.tryProperties("ro.qiku.product.devicename");
            } else {
                // The brand-specific properties here are tried only when the ROM hash matched none
                // of the values above.
                int brandHash = BrandInfo.brandHash;
                if (brandHash == 2551079) {
                    DeviceNameCache.tryProperties("ro.semc.product.name");
                } else if (brandHash == 2427) {
                    DeviceNameCache.tryProperties(Arrays.copyOf(DeviceNameCache.lgKeys, 2));
                } else if (brandHash == -765372454) {
                    DeviceNameCache.tryProperties("ro.product.publicname");
                }
            }
            // The Settings.Global device_name fallback applies to a single ROM hash, and only
            // while no name is stored. Any exception from the settings read is swallowed so the
            // chain continues.
            if (DeviceNameCache.name.length() == 0) {
                if (romHash == 76334938) {
                    try {
                        String deviceName = Settings.Global.getString(context.getContentResolver(), "device_name");
                        if (DeviceNameCache.isValidName(deviceName)) {
                            DeviceNameCache.setName(deviceName);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            // This brand-keyed chain runs on every unresolved call, whether or not an earlier step
            // already stored a name.
            int brandHash = BrandInfo.brandHash;
            if (brandHash == -1675632421 || brandHash == 78837197) {
                DeviceNameCache.tryProperties(Arrays.copyOf(DeviceNameCache.xiaomiKeys, 4));
            } else if (brandHash == 2141820391 || brandHash == 68924490) {
                DeviceNameCache.tryProperties("ro.config.marketing_name");
            } else if (brandHash == 343319808 || brandHash == -934971466 || brandHash == 2432928) {
                DeviceNameCache.tryProperties(Arrays.copyOf(DeviceNameCache.oppoKeys, 4));
            } else if (brandHash == 3620012) {
                DeviceNameCache.tryProperties(Arrays.copyOf(DeviceNameCache.vivoKeys, 4));
            } else if (brandHash == 89163) {
                DeviceNameCache.tryProperties(Arrays.copyOf(DeviceNameCache.zteKeys, 3));
            } else if (brandHash == 105170387) {
                DeviceNameCache.tryProperties(Arrays.copyOf(DeviceNameCache.nubiaKeys, 3));
            } else if (brandHash == -2022488749) {
                DeviceNameCache.tryProperties(Arrays.copyOf(DeviceNameCache.lenovoKeys, 6));
            } else if (brandHash == 2018896) {
                DeviceNameCache.tryProperties("ro.vendor.asus.product.mkt_name");
            } else if (brandHash == 560537600) {
                DeviceNameCache.tryProperties(Arrays.copyOf(DeviceNameCache.secondaryAsusBrandKeys, 2));
            } else if (brandHash == 73265976) {
                DeviceNameCache.tryProperties("ro.product.letv_name");
            } else if (brandHash == 50733) {
                DeviceNameCache.tryProperties("ro.qiku.product.devicename");
            }
            // Model-based fallback used when no property gave a name. It first looks for a model
            // or product whose lowercase form starts with the lowercase brand, then for one
            // containing a space. For example, brand Maker with model Maker X1 stores Maker X1;
            // validity is checked on the lowercase text, but the original-case string is stored.
            if (DeviceNameCache.name.length() == 0) {
                String rawBrand = Build.BRAND;
                String brandLower = StringsKt.trim(rawBrand).toString().toLowerCase(Locale.ROOT);
                String rawModel = Build.MODEL;
                String rawProduct = Build.PRODUCT;
                String modelLower = StringsKt.trim(rawModel).toString().toLowerCase(Locale.ROOT);
                String productLower = StringsKt.trim(rawProduct).toString().toLowerCase(Locale.ROOT);
                // An empty brand would make startsWith match every model, so the prefix test is
                // skipped in that case.
                if (brandLower.length() > 0) {
                    if (StringsKt.startsWith(modelLower, brandLower, false) && DeviceNameCache.isValidName(modelLower)) {
                        DeviceNameCache.setName(rawModel);
                    } else if (DeviceNameCache.name.length() == 0 && StringsKt.startsWith(productLower, brandLower, false) && DeviceNameCache.isValidName(productLower)) {
                        DeviceNameCache.setName(rawProduct);
                    }
                }
                if (DeviceNameCache.name.length() == 0) {
                    if (StringsKt.contains(rawModel, " ", false) && DeviceNameCache.isValidName(rawModel)) {
                        DeviceNameCache.setName(rawModel);
                    } else if (StringsKt.contains(rawProduct, " ", false) && DeviceNameCache.isValidName(rawProduct)) {
                        DeviceNameCache.setName(rawProduct);
                    }
                }
            }
            // The last source tried before giving up is the net.hostname system property.
            if (DeviceNameCache.name.length() == 0) {
                String hostName = SystemProps.get((new String[]{"net.hostname"})[0]);
                if (DeviceNameCache.isValidName(hostName)) {
                    DeviceNameCache.setName(hostName);
                }
            }
            DeviceNameCache.resolved = DeviceNameCache.name.length() > 0;
        }
        String cached = DeviceNameCache.name;
        if (cached.length() > 0) {
            return cached;
        }
        // Unresolved fallback, rebuilt on each call from manufacturer and model with a space
        // between; for example, Maker and X1 give Maker X1.
        return TextJoin.join(Build.MANUFACTURER, " ", Build.MODEL);
    }
}
