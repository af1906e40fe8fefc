package model

/**
 * One entry of the settings list: its title, its icon's id and the drawable behind the icon.
 */
data class SettingItem(val title: String, val itemIconId: Int, val backgroundIconId: Int)
