/*
 * Property reference that casts its receiver to CalendarEvent and reads its allDay Boolean.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object AllDayProperty : PropertyReference1Impl(CalendarEvent::class.java, "allDay", "getAllDay()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as CalendarEvent).allDay
}
