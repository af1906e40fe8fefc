package settings

import model.SettingItem

/**
 * The activity that hosts the settings list: it gives the entries and handles a click on one.
 */
interface BillingHost {
    fun onSettingItemClicked(settingsContent: SettingItem)

    fun getSettingsItems(): ArrayList<SettingItem>
}
