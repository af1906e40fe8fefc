package unnamed;

import java.util.Date;

/**
 * The database's date conversions: a date is stored as its epoch milliseconds, and null stays null
 * both ways.
 */
public final class Converters {

    public static Date toDate(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
