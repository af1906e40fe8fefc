package unnamed

import android.content.Context

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.StringReader
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Locale

import org.apache.xmlbeans.SchemaType
import org.apache.xmlbeans.XmlException
import org.apache.xmlbeans.XmlToken
import org.openxmlformats.schemas.drawingml.x2006.main.CTGraphicalObject
import org.openxmlformats.schemas.drawingml.x2006.picture.CTPicture
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTInd
import org.w3c.dom.Document
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import com.lorleto.prirelia.R

object HtmlToDocx {
    
    fun appendHtml(context: Context, document: h9z, html: String) {
        convertHtml(document, html)
    }
    
    fun writeHeader(context: Context, document: h9z, deviceLine: String, createTime: java.util.Date?, completeTime: java.util.Date?) {
        val run = document.g0().b()
        run.f()
        run.h(17.0)
        run.g("Arial")
        DocxUtils.appendLines(run, deviceLine)
        
        // Locale.ROOT keeps the digits and separators the same on every device locale. Times use
        // the default time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        // Each missing time leaves out its own line.
        if (createTime != null) {
            val createText = context.getString(R.string.record_export_create, dateFormat.format(createTime))
            addText(document, createText)
        }
        if (completeTime != null) {
            val completeText = context.getString(R.string.record_export_complete, dateFormat.format(completeTime))
            addText(document, completeText)
        }
    }
    
    fun addImages(context: Context, document: h9z, photoItems: List<ImageItem>) {
        val images = photoItems.mapNotNull { photo ->
            photo.filePath(context)?.let { photo to File(it) }
        }
        // Returning here avoids adding an empty paragraph when no photo resolves to a file.
        if (images.isEmpty()) return
        
        // All pictures go into one shared run, so they sit inline one after another.
        val paragraph = document.g0()
        val run = paragraph.b()
        for ((imageItem, file) in images) {
            val inputStream = FileInputStream(file)
            val widthOrig = imageItem.width
            val heightOrig = imageItem.height
            val pageWidthPt = 220.0
            // Width is fixed at 220pt and height follows the width/height ratio. For example,
            // 1200x800 gives 1.5, so the height is 220 / 1.5 ≈ 146.7pt. Without both dimensions
            // the picture is 220x220.
            val scale = if (widthOrig != null && heightOrig != null) {
                widthOrig.toFloat() / heightOrig.toFloat()
            } else 1.0f
            val targetWidthPt = pageWidthPt
            val targetHeightPt = targetWidthPt / scale
            
            val pictureFormat = bye.i0
            val partName = file.name
            val cxEmu = dtl.a(targetWidthPt)
            val cyEmu = dtl.a(targetHeightPt)
            val pictureType = mgp.b[pictureFormat]
            val relativeOffset = 0
            val runBody = run.c
            if (pictureType == null) {
                throw pfj("pictureType is not supported")
            }
            if (runBody.s() is o9z) {
                uhi.c(inputStream)
                throw NullPointerException()
            }
            if (runBody.s() is f9z) {
                uhi.c(inputStream)
                throw NullPointerException()
            }
            
            // Store the picture bytes as a part of the document and look up its data
            val owner = runBody.document
            val relationId: String = try {
                owner.Z(uhi.c(inputStream), pictureType)
            } catch (e: IOException) {
                throw k2p(e)
            }
            val relationPart = owner.c[relationId] as j2p.a?
            val pictureData = relationPart?.b as t9z?
            
            try {
                val drawing = run.a.addNewDrawing()
                val inline = drawing.addNewInline()
                val graphicNamespace = CTGraphicalObject.type.name.a
                val pictureSchema: SchemaType = CTPicture.type
                // An empty pic:pic is placed inside graphicData, whose uri is the picture
                // namespace. It is filled in below.
                val graphicXml = "<a:graphic xmlns:a=\"" + graphicNamespace + "\"><a:graphicData uri=\"" + pictureSchema.name.a +
                    "\"><pic:pic xmlns:pic=\"" + pictureSchema.name.a + "\" /></a:graphicData></a:graphic>"
                val source = InputSource(StringReader(graphicXml))
                val graphicDocument: Document = bze.b().parse(source)
                inline.set(XmlToken.Factory.parse(graphicDocument.documentElement, o2p.a))
                inline.setDistT(relativeOffset.toLong())
                inline.setDistR(relativeOffset.toLong())
                inline.setDistB(relativeOffset.toLong())
                inline.setDistL(relativeOffset.toLong())
                val docPr = inline.addNewDocPr()
                // One drawing id serves both the docPr id and the "Drawing"/"Picture" names.
                val drawingId = runBody.document.n.b()
                docPr.setId(drawingId)
                docPr.setName("Drawing $drawingId")
                docPr.setDescr(partName)
                val extent = inline.addNewExtent()
                extent.setCx(cxEmu.toLong())
                extent.setCy(cyEmu.toLong())
                val graphic = inline.getGraphic()
                val graphicData = graphic.getGraphicData()
                val anyList = gaz.b(graphicData)
                // The first child of graphicData is the pic:pic placeholder parsed above.
                val pic = anyList[0] as CTPicture
                val nvPicPr = pic.addNewNvPicPr()
                val cNvPr = nvPicPr.addNewCNvPr()
                cNvPr.setId(0L)
                cNvPr.setName("Picture $drawingId")
                cNvPr.setDescr(partName)
                // Locks the aspect ratio when the picture is resized in an editor.
                nvPicPr.addNewCNvPicPr().addNewPicLocks().setNoChangeAspect(true)
                val blipFill = pic.addNewBlipFill()
                val blip = blipFill.addNewBlip()
                blip.setEmbed(runBody.s().H(pictureData))
                // A stretch with fillRect scales the picture to the extent given below.
                blipFill.addNewStretch().addNewFillRect()
                val spPr = pic.addNewSpPr()
                val xfrm = spPr.addNewXfrm()
                val off = xfrm.addNewOff()
                off.setX(relativeOffset)
                off.setY(relativeOffset)
                val ext = xfrm.addNewExt()
                // This transform extent repeats the inline extent, so both give the same size.
                ext.setCx(cxEmu.toLong())
                ext.setCy(cyEmu.toLong())
                val prstGeom = spPr.addNewPrstGeom()
                prstGeom.setPrst(org.openxmlformats.schemas.drawingml.x2006.main.STShapeType.RECT)
                prstGeom.addNewAvLst()
                run.d.add(s9z(pic))
            } catch (e: XmlException) {
                // A parse failure stops the whole method, so later images are not added.
                inq.b(e)
                return
            } catch (e: SAXException) {
                inq.b(e)
                return
            }
        }
    }
    
    fun convertHtml(document: h9z, htmlContent: String) {
        val sanitizedHtml = TextProcessor.toHtml(htmlContent)
        
        // Build an empty html/head/body shell
        val document2 = aye()
        document2.k = document2.k
        
        val html = document2.I("html")
        html.I("head")
        html.I("body")
        val body = document2.a0()
        
        // Parse the markup as a fragment in the context of the body element
        val treeBuilder = zei()
        val parser = u9p(treeBuilder)
        
        treeBuilder.l = afi.Initial
        treeBuilder.A(StringReader(sanitizedHtml), parser)
        
        treeBuilder.q = body
        treeBuilder.x = true
        if (body.x() != null) {
            treeBuilder.d.l = body.x().l
        }
        val tag = body.d.b
        // The tokenizer's start state depends on the context element's tag name, as the HTML
        // parsing algorithm requires.
        when (tag) {
            "template" -> {
                treeBuilder.c.o(rbx.Data)
                treeBuilder.O(afi.InTemplate)
            }
            "title", "textarea" -> {
                treeBuilder.c.o(rbx.Rcdata)
            }
            "iframe", "noembed", "noframes", "style", "xmp" -> {
                treeBuilder.c.o(rbx.Rawtext)
            }
            "script" -> {
                treeBuilder.c.o(rbx.ScriptData)
            }
            "plaintext" -> {
                treeBuilder.c.o(rbx.PLAINTEXT)
            }
            else -> {
                treeBuilder.c.o(rbx.Data)
            }
        }
        
        // A root element goes onto the open-element stack first. The parsed nodes are built under
        // it.
        val element = thf(treeBuilder.h(tag, "http://www.w3.org/1999/xhtml", treeBuilder.h), "", null)
        treeBuilder.d.G(element)
        treeBuilder.e.add(element)
        treeBuilder.S()
        
        // Use the nearest enclosing form element, if any
        var form: idm? = body
        while (form != null) {
            if (form is h6h) {
                treeBuilder.p = form
                break
            }
            form = form.a_4 as thf?
        }
        
        treeBuilder.g()
        
        val parentNode = element.a_4
        val newChildren: List<idm> = if (parentNode == null) Collections.emptyList() else {
            val original = parentNode.l()
            val sublist = ArrayList<idm>(original.size - 1)
            for (node in original) {
                if (node !== element) {
                    sublist.add(node)
                }
            }
            sublist
        }
        if (!newChildren.isEmpty()) { element.S(newChildren) }
        
        val reversedArray = element.h().toTypedArray()
        for (i in reversedArray.size - 1 downTo 1) {
            reversedArray[i].B()
        }
        // Append to the body
        for (childDoc in reversedArray) {
            body.G(childDoc)
        }
        
        // Process converted body
        val parsedBody = document2.a0()
        
        // Mark list items whose text starts with a "[ ]" or "[x]" task marker
        h4y.b("li")
        val itemQuery = n8q.k("li")
        h4y.d(itemQuery)
        val items = nbc.a(itemQuery, parsedBody)
        for (obj in items) {
            // Blank text nodes are skipped, so whitespace before the item's first real node does
            // not hide a marker.
            val firstElement = obj.h().firstOrNull { it !is xmw || !it.G().isBlank() }

            val textNode: xmw? = when (firstElement) {
                is xmw -> firstElement
                is thf -> if (firstElement.d.b == "p")
                    firstElement.h().firstOrNull() as? xmw
                else null
                else -> null
            }
            if (textNode == null) continue

            val nodeText = textNode.G() ?: continue

            val matchResult = CHECKBOX_PATTERN.find(nodeText) ?: continue

            val checkedState = matchResult.groupValues[1]
            // The mark "x" or "X" counts as checked. A space counts as unchecked.
            val taskState = if (checkedState.equals("x", ignoreCase = true)) "checked" else "unchecked"
            obj.d("data-docx-task", taskState)
            // Removes the marker and the whitespace after it. For "[x]  Buy milk" the match covers
            // 0..4, so the text becomes "Buy milk".
            textNode.d(textNode.r(), nodeText.substring(matchResult.range.last + 1))
        }
        
        // Only element children are rendered. renderElement returns at once for any other node.
        for (child in parsedBody.L()) {
            renderElement(document, child)
        }
    }
    
    fun renderElement(document: h9z, node: idm) {
        val element = node as? thf ?: return
        val name = element.d.b
        when (name) {
            "blockquote" -> {
                // Every child node of the blockquote gets its own indented paragraph.
                for (child in element.h()) {
                    val quoteParagraph = document.g0()
                    val ctQuote = quoteParagraph.a
                    val qPr = if (ctQuote.getPPr() == null) ctQuote.addNewPPr() else ctQuote.getPPr()
                    var ind: CTInd? = qPr.getInd()
                    if (ind == null) {
                        ind = qPr.addNewInd()
                    }
                    // 126 twentieths of a point is 6.3pt of left indent for each quoted paragraph.
                    ind.setLeft(BigInteger("126"))
                    renderInline(quoteParagraph, child, false)
                }
            }
            "ul", "ol" -> renderList(document, element, 0)
            "table" -> {
                h4y.b("tr")
                val rowQuery = n8q.k("tr")
                h4y.d(rowQuery)
                val rows = nbc.a(rowQuery, element)
                if (rows.isEmpty()) return
                // The widest row sets the column count. It is at least 1, so a table whose rows
                // have no cells still gets one column.
                val maxCols = rows.maxOf { it.K().size }.coerceAtLeast(1)
                val rowCount = rows.size
                val table = maz(document.m.body.addNewTbl(), document, true)
                // Make sure every row exists and has at least maxCols cells
                for (rowIndex in 0 until rowCount) {
                    val row: oaz
                    if (table.a(rowIndex) == null) {
                        val ctTable = table.d
                        // A new row starts with as many cells as the first row, then gets padded
                        // to maxCols below.
                        val cellCount = if (ctTable.sizeOfTrArray() > 0) ctTable.getTrArray(0).sizeOfTcArray() else 0
                        row = oaz(ctTable.addNewTr(), table)
                        for (i in 0 until cellCount) {
                            row.a()
                        }
                        table.b.add(row)
                    } else {
                        row = table.a(rowIndex)
                    }
                    for (cellIndex in 0 until maxCols) {
                        val cell = if (cellIndex >= 0 && cellIndex < row.a.sizeOfTcArray()) row.b()[cellIndex] else null
                        if (cell == null) {
                            row.a()
                        }
                    }
                }
                document.j.add(table)
                document.i.add(table)
                rows.forEachIndexed { rowIndex, rowElement ->
                    rowElement.L().forEachIndexed { cellIndex, cellElement ->
                        val row = table.a(rowIndex)
                        val cell = if (cellIndex >= 0 && cellIndex < row.a.sizeOfTcArray()) row.b()[cellIndex] else null
                        // The non-null assertion holds only while cellIndex stays below the padded
                        // cell count of that row.
                        val cellParagraphs = Collections.unmodifiableList(cell!!.b)
                        // Text goes into the cell's first paragraph when one exists. Otherwise a
                        // new paragraph is made.
                        val cellParagraph = cellParagraphs.firstOrNull() ?: cell.a()
                        // Header cells (th) are rendered bold.
                        val boldCell = cellElement.d.b == "th"
                        for (cellChild in cellElement.h()) {
                            renderInline(cellParagraph, cellChild, boldCell, fontSize = 13.94)
                        }
                    }
                }
            }
            "pre" -> {
                val paragraph = document.g0()
                val run = paragraph.b()
                run.f()
                run.h(14.96)
                run.g("Consolas")
                val textContent = element.Y()
                DocxUtils.appendLines(run, textContent)
            }
            "hr" -> {
                val paragraph = document.g0()
                val run = paragraph.b()
                run.i("────────")
            }
            else -> {
                val fontSize = when (name) {
                    "h1" -> 23.5
                    "h2" -> 20.0
                    else -> 17.0
                }
                val paragraph = document.g0()
                // Spacing after is in twentieths of a point. For example, 340 is 17pt after a p,
                // and 237 is about 11.9pt after h1/h2.
                val spacingAfter = when (name) {
                    "h1", "h2" -> 237
                    "h3", "h4", "h5", "h6" -> 160
                    "p" -> 340
                    else -> 0
                }
                val ctP = paragraph.a
                val pPr = if (ctP.getPPr() == null) ctP.addNewPPr() else ctP.getPPr()
                var spacing = pPr.getSpacing()
                if (spacing == null) {
                    spacing = pPr.addNewSpacing()
                }
                spacing?.setAfter(BigInteger(spacingAfter.toString()))
                // Bold applies to every tag name that begins with "h" and reaches this branch.
                renderInline(paragraph, element, name.startsWith("h"), fontSize = fontSize)
            }
        }
    }
    
    fun renderList(document: h9z, element: thf, depth: Int) {
        val isOrdered = element.d.b == "ol"
        var count = 0
        for (childEl in element.L()) {
            count++
            val paragraph = document.g0()
            // Left indent grows by 360 twentieths of a point per level. Depth 0 gives 360 (18pt),
            // and depth 1 gives 720.
            val indent = 360 * (depth + 1)
            val ctP = paragraph.a
            val pPr = if (ctP.getPPr() == null) ctP.addNewPPr() else ctP.getPPr()
            var ind: CTInd? = pPr.getInd()
            if (ind == null) {
                ind = pPr.addNewInd()
            }
            ind.setLeft(BigInteger(indent.toString()))
            val taskState = childEl.c("data-docx-task").orEmpty()
            // A task state takes priority over numbering. The counter still advances, so in an ol
            // the item after a task item keeps its position number, for example "3.".
            val numberPrefix = when {
                taskState == "checked" -> "☑ "
                taskState == "unchecked" -> "☐ "
                isOrdered -> "$count. "
                depth > 0 -> "◦ "
                else -> "• "
            }
            val prefixRun = paragraph.b()
            prefixRun.f()
            prefixRun.h(17.0)
            prefixRun.g("Arial")
            prefixRun.i(numberPrefix)
            val children = childEl.h()
            for (child in children) {
                val childName = (child as? thf)?.d?.b
                // A nested list becomes its own paragraphs after this item's paragraph. Inline
                // children after it are still added to this item's paragraph, which appears above
                // the nested items.
                if (childName == "ul" || childName == "ol") {
                    renderList(document, child as thf, depth + 1)
                } else {
                    renderInline(paragraph, child, false)
                }
            }
        }
    }
    
    fun addText(document: h9z, text: String) {
        val paragraph = document.g0()
        val run = paragraph.b()
        run.f()
        run.h(17.0)
        run.g("Arial")
        DocxUtils.appendLines(run, text)
    }
    
    fun renderInline(
        paragraph: r9z,
        node: idm,
        bold: Boolean = false,
        italic: Boolean = false,
        strike: Boolean = false,
        code: Boolean = false,
        fontSize: Double = 17.0,
        fontName: String = "Arial",
        underline: Boolean = false
    ) {
        when (node) {
            is xmw -> {
                val nodeText = node.G()
                if (nodeText.isNotEmpty()) {
                    val run = paragraph.b()
                    run.f()
                    run.h(fontSize)
                    run.g(if (code) "Consolas" else fontName)
                    run.e(bold)
                    val rPr = run.c(true)
                    // Italic and strike are always written out, as on or off, so the run does not
                    // inherit them from a style. Any existing element is reused rather than
                    // duplicated.
                    val aseIsI = if (rPr.sizeOfIArray() > 0) rPr.getIArray(0) else rPr.addNewI()
                    aseIsI.setVal(if (italic) org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STOnOff1.ON else org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STOnOff1.OFF)
                    val rPr3 = run.c(true)
                    val aseIsStrike = if (rPr3.sizeOfStrikeArray() > 0) rPr3.getStrikeArray(0) else rPr3.addNewStrike()
                    aseIsStrike.setVal(if (strike) org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STOnOff1.ON else org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STOnOff1.OFF)
                    if (underline) {
                        val rPr4 = run.c(true)
                        val aseIsU = if (rPr4.sizeOfUArray() > 0) rPr4.getUArray(0) else rPr4.addNewU()
                        aseIsU.setVal(org.openxmlformats.schemas.wordprocessingml.x2006.main.STUnderline.Enum.forInt(1))
                    }
                    run.i(nodeText)
                }
            }
            is thf -> {
                val n = node.d
                val nodeName = n.b
                // Each br adds a break in a new run of its own.
                if (nodeName == "br") {
                    paragraph.b().a.addNewBr()
                    return
                }
                if (nodeName == "img") {
                    // An image inside text shows only its alt text. Without alt text, nothing is
                    // added.
                    val alt = node.c("alt")
                        .takeIf { !it.isBlank() }
                    if (alt != null) {
                        val run = paragraph.b()
                        run.f()
                        run.h(fontSize)
                        run.g(fontName)
                        run.i(alt)
                    }
                } else {
                    // Formatting flags only accumulate down the tree. A descendant cannot turn a
                    // flag off once an ancestor has set it.
                    val newBold = bold || nodeName == "b" || nodeName == "strong"
                    val newItalic = italic || nodeName == "i" || nodeName == "em"
                    val newStrike = strike || nodeName == "del" || nodeName == "s"
                    val newCode = code || nodeName == "code"
                    // Each code level scales the size by 0.88. For example, 17 gives 14.96, the
                    // same size as pre text, and nested code gives about 13.16.
                    val newFontSize = if (nodeName == "code") fontSize * 0.88 else fontSize
                    val newFontName = if (nodeName == "code") "Consolas" else fontName
                    // Links are shown only as underlined text. The target is not kept.
                    val newUnderline = underline || nodeName == "a"
                    for (child in node.h()) {
                        renderInline(paragraph, child, newBold, newItalic, newStrike, newCode, newFontSize, newFontName, newUnderline)
                    }
                }
            }
        }
    }
    
    fun renderNode(document: h9z, node: idm) {
        when (node) {
            is xmw -> {
                // Text is trimmed, and whitespace-only text adds no paragraph.
                val text = node.G().trim().takeIf { it.isNotEmpty() }
                if (text != null) {
                    val paragraph = document.g0()
                    val run = paragraph.b()
                    run.f()
                    run.h(17.0)
                    run.g("Arial")
                    run.i(text)
                }
            }
            is thf -> {
                val name = node.d.b
                // Script, style, noscript and iframe content is never rendered.
                if (name == "script" || name == "style" || name == "noscript" || name == "iframe") return
                if (name in BLOCK_TAGS) { renderElement(document, node); return }
                // Descend into containers that hold block content
                if (node.L().any { it.d.b in BLOCK_TAGS } || node.L().any { hasBlockContent(it) }) {
                    for (child in node.h()) {
                        renderNode(document, child)
                    }
                    return
                }
                val paragraph = document.g0()
                val ctP = paragraph.a
                val pPr = if (ctP.getPPr() == null) ctP.addNewPPr() else ctP.getPPr()
                var spacing = pPr.getSpacing()
                if (spacing == null) { spacing = pPr.addNewSpacing() }
                spacing?.setAfter(BigInteger("340"))
                renderInline(paragraph, node, false)
            }
        }
    }
    
    /**
     * Returns true when this element, or any element below it, has a block tag.
     */
    fun hasBlockContent(element: thf): Boolean {
        val name = element.d.b
        if (name in BLOCK_TAGS) return true
        val children = element.L()
        if (children.isEmpty()) return false
        return children.any { hasBlockContent(it) }
    }
    
    /**
     * Matches a task marker at the very start of the text: "[ ]", "[x]" or "[X]", followed by
     * spaces or tabs, or by the end of the text. Group 1 holds the mark character.
     */
    val CHECKBOX_PATTERN = "^\\[([ xX])\\](?:[ \\t]+|$)".toRegex()
    
    val BLOCK_TAGS: Set<String> = setOf(
        "p",
        "h1",
        "h2",
        "h3",
        "h4",
        "h5",
        "h6",
        "ul",
        "ol",
        "table",
        "blockquote",
        "pre",
        "hr"
    )
    
    fun createReport(
        context: Context,
        deviceLine: String,
        content: String,
        createTime: java.util.Date?,
        completeTime: java.util.Date?
    ): File {
        // The header is written before the HTML body, so it comes first in the document.
        return writeDocxFile(context, deviceLine, content) { document ->
            writeHeader(context, document, deviceLine, createTime, completeTime)
            appendHtml(context, document, content)
        }
    }
    
    fun writeDocxFile(
        context: Context,
        deviceLine: String,
        content: String,
        writer: (h9z) -> Unit
    ): File {
        val baseName = StringUtils2.sanitize(deviceLine, content)
        val docxDir = File(context.getExternalCacheDir(), "docx")
        
        if (!docxDir.exists()) {
            docxDir.mkdirs()
        }
        // Every earlier file in the directory is deleted first, so only the newest report remains.
        // A File returned by an earlier call then no longer exists.
        docxDir.listFiles()?.forEach { it.delete() }
        
        val file = File(docxDir, StringUtils2.sanitize(baseName, null) + ".docx")
        val document = h9z()
        writer(document)
        
        // use closes the stream even if saving throws.
        FileOutputStream(file).use { fos ->
            document.S(fos)
        }
        document.close()
        return file
    }
}
