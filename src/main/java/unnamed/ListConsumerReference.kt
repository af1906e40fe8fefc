/*
 * Function that passes each received list of Hash values to configManager.addHashNotes.
 */
package unnamed

class ListConsumerReference(private val configManager: ConfigManager) : (List<Hash>) -> Unit {
    override fun invoke(list: List<Hash>) {
        this.configManager.addHashNotes(list)
    }
}
