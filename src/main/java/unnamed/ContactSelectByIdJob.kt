/*
 * Fetches a contact by id from the DAO and returns the result as Any?.
 */
package unnamed

class ContactSelectByIdJob(private val dao: ContactDao, private val id: String) {
    suspend fun execute(): Any? = dao.selectById(id)
}
