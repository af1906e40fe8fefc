/*
 * Holds a to-do card's time, date and content as JSON-mapped strings and turns the time and date
 * into a Date. toDate fills in a blank part with a default and adds the current year to a
 * month-day date. It then parses the result as yyyy-MM-dd HH:mm. It returns null when both parts
 * are blank or when any step throws.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

data class TodoResCardModel(
    @field:SerializedName("time")
    var time: String? = null,
    @field:SerializedName("date")
    var date: String? = null,
    @field:SerializedName("content")
    var content: String? = null
) {
    fun toDate(): Date? {
        try {
            if (time.isNullOrBlank() && date.isNullOrBlank()) {
                return null
            }
            val timeToUse = if (time.isNullOrBlank()) "09:00" else time
            val dateToUse = if (date.isNullOrBlank()) {
                val calendar = Calendar.getInstance()
                String.format("%02d-%02d", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
            } else date
            // A month-day date gets the current year prepended
            val pattern = Pattern.compile("\\d{2}-\\d{2}")
            val matcher = pattern.matcher(dateToUse)
            val isDateValid = matcher.matches()
            // For date 03-15 and a blank time, the text becomes the current year followed by
            // -03-15 09:00; a date in any other shape is parsed as given.
            val fullDateTimeStr = if (isDateValid) {
                "${Calendar.getInstance().get(Calendar.YEAR)}-$dateToUse $timeToUse"
            } else {
                "$dateToUse $timeToUse"
            }
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            return formatter.parse(fullDateTimeStr)
        } catch (e: Exception) {
            return null
        }
    }
}
