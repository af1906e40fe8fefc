/*
 * Adds the size that zzln.zzA reports for value to two given sizes.
 */
package unnamed;

import com.google.android.recaptcha.internal.zzln;

public final class WireSizes {

    public static int sumSizes(int value, int firstSize, int secondSize) {
        return zzln.zzA(value) + firstSize + secondSize;
    }
}
