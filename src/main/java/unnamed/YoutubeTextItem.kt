/*
 * Maps a text XML element: the start and dur attributes become floats and the body text becomes
 * content. Because strict is false, unmatched XML is ignored.
 */
package unnamed

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@Root(name = "text", strict = false)
data class YoutubeTextItem @JvmOverloads constructor(
    @field:Attribute(name = "start")
    var start: Float = 0F,

    @field:Attribute(name = "dur")
    var duration: Float = 0F,

    @field:Text
    var content: String = ""
)
