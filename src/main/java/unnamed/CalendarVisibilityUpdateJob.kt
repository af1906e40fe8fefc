/*
 * Calling run asks the settings state's repository to set this entry's visibility flag.
 */
package unnamed

class CalendarVisibilityUpdateJob(private val settingsState:CalendarDeviceSettingsState,private val update:CalendarEntry,private val visible:Boolean){
    suspend fun run():Unit {
        settingsState.repository.setVisibility(
            update.id,
            visible
        )
    }
}
