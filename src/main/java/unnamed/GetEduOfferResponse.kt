/*
 * Response model holding one mutable status code, which defaults to zero.
 */
package unnamed

data class GetEduOfferResponse(
    var status: Int = 0
)
