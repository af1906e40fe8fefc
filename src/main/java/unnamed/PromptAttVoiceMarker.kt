/*
 * Simple XML mapping of a marker element; both children are optional, so an absent one leaves its
 * field null.
 */
package unnamed

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "marker")
data class PromptAttVoiceMarker(
    @field:Element(name = "playback_position", required = false)
    var playbackPosition: String? = null,

    @field:Element(name = "text_marker", required = false)
    var textMarker: String? = null
)
