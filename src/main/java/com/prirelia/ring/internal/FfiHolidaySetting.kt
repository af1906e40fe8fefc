/*
 * Pairs a year with UShort lists of weekday holidays and weekend working days.
 */
package com.prirelia.ring.internal

public data class FfiHolidaySetting (
    public var `year`: kotlin.UShort,
    public var `nonWeekendHolidays`: List<kotlin.UShort>,
    public var `workingDaysOnWeekends`: List<kotlin.UShort>
) {
    
    companion object
}
