/*
 * Forwards the body and items to updateNoteItem and returns the service response unchanged.
 */
package unnamed

import okhttp3.RequestBody

class IncrementalItemUpdateJob {

    suspend fun run(service: PrireLiaService, body: RequestBody, items: List<*>): BaseResponse<*> {
        val response = service.updateNoteItem(body, items)
        return response
    }
}
