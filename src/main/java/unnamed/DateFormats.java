/*
 * Formats dates and times for display with ICU skeleton formats in the app's chosen locale, and
 * also acts as a key-primitive factory. getSkeletonFormat picks the locale and builds the
 * formatter. formatRelative, formatDateTime, formatDate and getTimeFormat compare the date with a
 * reference time through Calendar to choose a skeleton and whether to show the year, and take the
 * 12- or 24-hour clock from the system setting. createPrimitive is independent of the date code
 * and dispatches on the key's class.
 */
package unnamed;

import android.content.Context;
import android.icu.text.DateFormat;

import java.security.GeneralSecurityException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import com.lorleto.prirelia.R;

public final class DateFormats implements PrimitiveFactory {

    public static DateFormat getSkeletonFormat(Context context, String skeleton) {
        var preferredLanguage = (String) PreferenceHolder.settings.languageTag.getValue();
        // A stored language tag wins; with none, the first locale of the current resource
        // configuration is used. A skeleton only lists fields, so ICU chooses their order and
        // separators for that locale.
        var locale = preferredLanguage != null ? Locale.forLanguageTag(preferredLanguage) :
                context.getResources().getConfiguration().getLocales().get(0);
        return DateFormat.getInstanceForSkeleton(skeleton, locale);
    }

    // Bit 4 of the flags selects the current time; bit 8 drops the year for dates in the current year.
    public static String formatRelative(
            Context context, Date date, long time, int relativeDateTimeFlags) {
        // Without flag 4, the passed time is the reference that date is compared against.
        if ((relativeDateTimeFlags & 4) != 0) {
            time = System.currentTimeMillis();
        }
        var showYear = (relativeDateTimeFlags & 8) == 0;

        var is24Hour = android.text.format.DateFormat.is24HourFormat(context);

        var dateFormat = is24Hour ? "HH:mm" : "h:mm a";
        var currCalendar = Calendar.getInstance();
        currCalendar.setTime(new Date(time));

        var targetCalendar = Calendar.getInstance();
        targetCalendar.setTime(date);

        var isSameYear = currCalendar.get(Calendar.YEAR) == targetCalendar.get(Calendar.YEAR);

        // Day-of-year differences are only compared within the same year. So Dec 31 seen from Jan
        // 1 of the next year falls through to the month-day form, as does any date after the
        // reference.
        if (isSameYear &&
                currCalendar.get(Calendar.DAY_OF_YEAR) - targetCalendar.get(Calendar.DAY_OF_YEAR) ==
                        0) {
            return getSkeletonFormat(context, dateFormat).format(date);
        } else if (isSameYear &&
                currCalendar.get(Calendar.DAY_OF_YEAR) - targetCalendar.get(Calendar.DAY_OF_YEAR) ==
                        1) {
            var timeFormat = getSkeletonFormat(context, dateFormat);
            return StringConcat.concat(context.getString(R.string.yesterday), " ", timeFormat.format(date));
        } else {
            // Older dates get month and day plus time; the year is prepended unless flag 8 is set
            // and the year matches. The result goes through TextReplace.replace, mapping "年" to "年
            // ".
            var simpleDateFormat = "MMMdd " + dateFormat;
            if (!showYear && isSameYear) {
                return TextReplace.replace(getSkeletonFormat(context, simpleDateFormat).format(date), "年", "年 ", false);
            }
            simpleDateFormat = "yyyy " + simpleDateFormat;
            return TextReplace.replace(getSkeletonFormat(context, simpleDateFormat).format(date), "年", "年 ", false);
        }
    }

    public static String formatDateTime(Context context, Date date) {
        var time = System.currentTimeMillis();

        var is24Hour = android.text.format.DateFormat.is24HourFormat(context);

        var currCalendar = Calendar.getInstance();
        currCalendar.setTime(new Date(time));

        var targetCalendar = Calendar.getInstance();
        targetCalendar.setTime(date);

        var isSameYear = currCalendar.get(Calendar.YEAR) == targetCalendar.get(Calendar.YEAR);
        var dateFormat = is24Hour ? "HH:mm" : "h:mm a";
        // The year is included only when the date's year differs from the current year.
        var simpleDateFormat = isSameYear ? "MMMdd " + dateFormat : "yMMMdd " + dateFormat;
        return TextReplace.replace(getSkeletonFormat(context, simpleDateFormat).format(date), "年", "年 ", false);
    }

    public static DateFormat getTimeFormat(Context context) {
        var is24Hour = android.text.format.DateFormat.is24HourFormat(context);
        var timeFormat = is24Hour ? "HH:mm" : "h:mm a";
        return getSkeletonFormat(context, timeFormat);
    }

    public static String formatDate(Context context, Date date) {
        var time = System.currentTimeMillis();

        var currCalendar = Calendar.getInstance();
        currCalendar.setTime(new Date(time));

        var targetCalendar = Calendar.getInstance();
        targetCalendar.setTime(date);

        var isSameYear = currCalendar.get(Calendar.YEAR) == targetCalendar.get(Calendar.YEAR);
        var simpleDateFormat = isSameYear ? "MMMd" : "yMMMd";
        return getSkeletonFormat(context, simpleDateFormat).format(date);
    }

    @Override
    public Object createPrimitive(KeyRecord keyData) throws GeneralSecurityException {
        Key2 key =
                keyData.getKey();
        if (key instanceof RawKey) {
            return RawKeyPrimitives.create((RawKey) key);
        } else if (key instanceof WrappedKey) {
            return WrappedKeyPrimitives.create((WrappedKey) key);
        }
        // Any key class other than RawKey or WrappedKey raises GeneralSecurityException naming the
        // class.
        throw new GeneralSecurityException("Unknown key class: " + key.getClass());
    }
}
