package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

// Base DAO for document entities
abstract class AbstractDocumentDao : ItemRepository<DocumentItem> {

    /**
     * The page comes back as Any?, so callers have to cast it themselves.
     */
    abstract suspend fun fetchDocumentPage(cursor: String?, limit: Int): Any?

    // Selects multiple documents by their identifiers
    abstract suspend fun selectDocumentsByIds(documentIds: List<String>): List<DocumentItem>

    // Blocks the calling thread until the documents are loaded
    override fun selectListByIds(itemIds: List<String>): List<DocumentItem> {
        // Blocks the calling thread until loading finishes, even though the query runs on
        // Dispatchers.IO.
        return runBlocking(Dispatchers.IO) {
            selectDocumentsByIds(itemIds)
        }
    }

    // Fetches a single document by its identifier
    abstract suspend fun fetchDocumentById(documentId: String): DocumentItem?
}
