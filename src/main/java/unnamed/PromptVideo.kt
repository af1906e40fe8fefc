/*
 * Simple XML mapping of a video element whose child elements are all optional, so absent ones stay
 * null.
 */
package unnamed

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Order
import org.simpleframework.xml.Root

/**
 * Fixes the order in which the child elements are written during serialization.
 */
@Order(elements = [
    "remarks",
    "link",
    "summary",
    "video_content",
    "markers"])
@Root(name = "video")
data class PromptVideo(
    @field:Element(name = "remarks", required = false) var remarks: String? = null,
    @field:Element(name = "link", required = false) var link: String? = null,
    @field:Element(name = "summary", required = false) var summary: String? = null,
    @field:Element(name = "video_content", required = false) var videoContent: String? = null,
    @field:ElementList(name = "markers", required = false) var markers: List<PromptAttVoiceMarker>? = null
) {

    /**
     * Lists the same five fields as the generated data class output.
     */
    override fun toString() = "PromptAttVideo(remarks=$remarks, link=$link, summary=$summary, videoContent=$videoContent, markers=$markers)"
}
