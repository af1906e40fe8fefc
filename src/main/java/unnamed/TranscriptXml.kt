package unnamed

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

/**
 * A link's subtitle in the XML transcript form, `<transcript><text start="1.2" dur="3.4">…</text></transcript>`:
 * Article.parseTextList reads it when the subtitle is not the JSON event list.
 */
@Root(name = "transcript", strict = false)
class TranscriptXml {
    @field:ElementList(entry = "text", inline = true, required = false)
    var textList: List<Line> = ArrayList()

    /** One line: its start and duration in seconds and its text. */
    @Root(name = "text", strict = false)
    class Line {
        @field:Attribute(name = "start", required = false)
        var start: Float = 0f

        @field:Attribute(name = "dur", required = false)
        var duration: Float = 0f

        @field:Text(required = false)
        var content: String = ""
    }
}
