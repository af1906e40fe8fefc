package unnamed

/**
 * The format of an assistant card's content; value is the card type code that messages and
 * actions carry as cardType.
 */
enum class ContentFormat(val value: String) {
    NONE("none"),
    MARKDOWN("markdown"),
    HTML("html"),
    TODO("todo"),
    CUSTOM("custom"),
}
