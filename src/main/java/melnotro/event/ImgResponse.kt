/*
 * Holds an event id and optional HLS stream URL, with custom string form.
 */
package melnotro.event

data class ImgResponse(
    val eventId:Int=0,
    val hlsUrl:String?=null
) {
    override fun toString(): String {
        return "IMGResponse(eventId=$eventId, hlsUrl=$hlsUrl)"
    }
}
