package unnamed

/** One entry of a popup list: the text it shows. */
data class PopupItem(val title: String)
