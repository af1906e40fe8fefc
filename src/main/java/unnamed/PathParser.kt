/*
 * Turns SVG path data strings into lists of Compose PathNode. parseNodes trims whitespace, finds
 * each command letter and reads that command's numbers into the parser's points buffer, growing
 * the buffer when it fills. It then passes the command and number count to addNode, which turns
 * each complete group of numbers into nodes. Every command overwrites points, so each command's
 * nodes are built before the next command is read.
 */
package unnamed

import androidx.compose.ui.graphics.vector.PathNode
import java.util.ArrayList

class PathParser {
    /**
     * Number buffer for the current command. parseNodes writes index 0 before any growth, so it
     * must be set with at least one slot before parsing. It may be swapped for a larger copy.
     */
    lateinit var points: FloatArray

    companion object {
        /**
         * Builds nodes from the first count values of p.points. Leftover values that don't fill a
         * whole group are dropped. Example: 'L' with count 5 gives two LineTo nodes and ignores
         * the fifth value.
         */
        private fun addNode(list: ArrayList<PathNode>, cmd: Char, p: PathParser, count: Int) {
            val points: FloatArray = p.points
            when (cmd) {
                'M' -> {
                    // Only the first pair is a move. Later pairs become lines, as SVG reads extra
                    // moveto coordinates as implicit lineto.
                    var i = 0
                    if (i + 1 < count) {
                        list.add(PathNode.MoveTo(points[i], points[i + 1]))
                        i += 2
                        while (i + 1 < count) {
                            list.add(PathNode.LineTo(points[i], points[i + 1]))
                            i += 2
                        }
                    }
                }
                'L' -> {
                    var i = 0
                    while (i + 1 < count) {
                        list.add(PathNode.LineTo(points[i], points[i + 1]))
                        i += 2
                    }
                }
                'H' -> {
                    var i = 0
                    while (i < count) {
                        list.add(PathNode.HorizontalTo(points[i]))
                        i += 1
                    }
                }
                'V' -> {
                    var i = 0
                    while (i < count) {
                        list.add(PathNode.VerticalTo(points[i]))
                        i += 1
                    }
                }
                'C' -> {
                    var i = 0
                    while (i + 5 < count) {
                        list.add(
                            PathNode.CurveTo(points[i], points[i + 1],
                                points[i + 2], points[i + 3],
                                points[i + 4], points[i + 5]
                            )
                        )
                        i += 6
                    }
                }
                'Q' -> {
                    var i = 0
                    while (i + 3 < count) {
                        list.add(
                            PathNode.QuadTo(
                                points[i], points[i + 1],
                                points[i + 2], points[i + 3]
                            )
                        )
                        i += 4
                    }
                }
                'T' -> {
                    var i = 0
                    while (i + 1 < count) {
                        list.add(PathNode.ReflectiveQuadTo(points[i], points[i + 1]))
                        i += 2
                    }
                }
                'S' -> {
                    var i = 0
                    while (i + 3 < count) {
                        list.add(
                            PathNode.ReflectiveCurveTo(points[i], points[i + 1],
                                points[i + 2], points[i + 3]
                            )
                        )
                        i += 4
                    }
                }
                'A' -> {
                    var i = 0
                    // Each arc group has seven values. The fourth and fifth are the large-arc and
                    // sweep flags, and any nonzero value counts as true.
                    while (i + 6 < count) {
                        list.add(PathNode.ArcTo(points[i], points[i + 1],
                            points[i + 2], points[i + 3] != 0.0f,
                            points[i + 4] != 0.0f, points[i + 5], points[i + 6]
                        ))
                        i += 7
                    }
                }
                'Z', 'z' -> {
                    // Close takes no values, so count is not used.
                    list.add(PathNode.Close)
                }
                'm' -> {
                    var i = 0
                    if (i + 1 < count) {
                        list.add(PathNode.RelativeMoveTo(points[i], points[i + 1]))
                        i += 2
                        while (i + 1 < count) {
                            list.add(PathNode.RelativeLineTo(points[i], points[i + 1]))
                            i += 2
                        }
                    }
                }
                'l' -> {
                    var i = 0
                    while (i + 1 < count) {
                        list.add(PathNode.RelativeLineTo(points[i], points[i + 1]))
                        i += 2
                    }
                }
                'h' -> {
                    var i = 0
                    while (i < count) {
                        list.add(PathNode.RelativeHorizontalTo(points[i]))
                        i += 1
                    }
                }
                'v' -> {
                    var i = 0
                    while (i < count) {
                        list.add(PathNode.RelativeVerticalTo(points[i]))
                        i += 1
                    }
                }
                'c' -> {
                    var i = 0
                    while (i + 5 < count) {
                        list.add(PathNode.RelativeCurveTo(points[i], points[i+1],
                            points[i+2], points[i+3],
                            points[i+4], points[i+5]
                        ))
                        i += 6
                    }
                }
                'q' -> {
                    var i = 0
                    while (i + 3 < count) {
                        list.add(PathNode.RelativeQuadTo(points[i], points[i+1],
                            points[i+2], points[i+3]
                        ))
                        i += 4
                    }
                }
                't' -> {
                    var i = 0
                    while (i + 1 < count) {
                        list.add(PathNode.RelativeReflectiveQuadTo(points[i], points[i+1]))
                        i += 2
                    }
                }
                's' -> {
                    var i = 0
                    while (i + 3 < count) {
                        list.add(PathNode.RelativeReflectiveCurveTo(points[i], points[i + 1],
                            points[i + 2], points[i + 3]
                        ))
                        i += 4
                    }
                }
                'a' -> {
                    var i = 0
                    while (i + 6 < count) {
                        list.add(PathNode.RelativeArcTo(points[i],points[i + 1],
                            points[i + 2],points[i + 3] != 0.0f,
                            points[i + 4] != 0.0f,points[i + 5],points[i + 6]
                        ))
                        i += 7
                    }
                }
                else -> {
                    // Any other letter that passes the command scan in parseNodes, such as 'b',
                    // ends parsing with this exception.
                    throw IllegalArgumentException("Unknown command for: $cmd")
                }
            }
        }

        /**
         * Parses SVG path data into path nodes, using [PathParser.points] of [parser] as the
         * buffer for the numbers of each command.
         */
        @JvmStatic
        fun parseNodes(parser: PathParser, pathData: String): ArrayList<PathNode>? {
            val nodeList: ArrayList<PathNode> = ArrayList()
            val length = pathData.length

            // Skip leading whitespace.
            var index = 0
            while (index < length) {
                val c = pathData[index]
                // Every character at or below a space, control characters included, counts as
                // whitespace.
                if (c.code <= ' '.code) {
                    index++
                } else {
                    break
                }
            }

            // Skip trailing whitespace.
            var end = length
            while (end > index) {
                val c = pathData[end - 1]
                if (c.code <= ' '.code) {
                    end--
                } else {
                    break
                }
            }

            // For Z or z, pointCount is not reset and keeps the previous command's value, which
            // addNode ignores for Close.
            var pointCount = 0
            while (index < end) {
                // Find the beginning of the command; '\u0000' when no command is left.
                var cmd: Char
                do {
                    cmd = pathData[index++]
                    // OR with 0x20 lowercases ASCII letters, so 'M' and 'm' both compare as 'm'.
                    val low = cmd.code or 0x20
                    if (low in 'a'.code..'z'.code && low != 'e'.code) {
                        break
                    }
                    if (index >= end) {
                        cmd = '\u0000'
                        break
                    }
                } while (true)

                if (cmd == '\u0000') {
                    continue
                }

                val low = cmd.code or 0x20
                if (low != 'z'.code) {
                    // Skip whitespace before values
                    while (index < end && pathData[index].code <= ' '.code) {
                        index++
                    }

                    // While pointCount is 3 or 4, which are the arc's flag slots, reads are
                    // limited to one character. This lets flags written with no separator, as in
                    // "0 01", still parse as separate values.
                    val isArc = low == 'a'.code
                    pointCount = 0
                    do {
                        // The arc flags are read one character at a time.
                        val coordinate = if (isArc && (pointCount == 3 || pointCount == 4)) {
                            nextFloat(index, minOf(index + 1, end), pathData)
                        } else {
                            nextFloat(index, end, pathData)
                        }

                        // nextFloat's result carries the new index in its upper 32 bits and the
                        // float's bits in its lower 32. A NaN value is not stored and stops
                        // reading numbers for this command.
                        index = (coordinate ushr 32).toInt()
                        val value = Float.fromBits(coordinate.toInt())
                        if (!value.isNaN()) {
                            // Once a store fills the buffer, it is replaced by a copy twice as
                            // long, so the next write has room. Example: size 4; storing the
                            // fourth value makes pointCount 4, and the buffer becomes 8 long.
                            parser.points[pointCount++] = value
                            if (pointCount >= parser.points.size) {
                                val newArray = FloatArray(pointCount * 2)
                                parser.points.copyInto(newArray, 0, 0, parser.points.size)
                                parser.points = newArray
                            }
                        }

                        // Skip whitespace and commas before next float
                        while (index < end) {
                            val c = pathData[index]
                            if (c.code <= ' '.code || c == ',') {
                                index++
                            } else {
                                break
                            }
                        }
                    } while (index < end && !value.isNaN())
                }
                // Nodes are built now, before the next command overwrites points.
                addNode(nodeList, cmd, parser, pointCount)
            }
            return nodeList
        }
    }
}
