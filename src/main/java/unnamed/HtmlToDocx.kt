/*
 * Turns sanitized HTML plus a header of device and time lines into an Apache POI Word document,
 * and saves it as a .docx file in the app's external cache. createReport hands writeHeader and
 * appendHtml to writeDocxFile as a writer callback, and writeDocxFile saves the document once the
 * callback returns. appendHtml runs convertHtml, which parses the markup with jsoup and marks
 * checkbox list items. convertHtml then sends each top-level node to renderElement or renderNode,
 * which lay out blocks and call renderInline. renderInline recurses through inline tags, carrying
 * bold, italic, strike, code, size, font and underline flags down to each text run.
 */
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

import org.apache.poi.openxml4j.exceptions.InvalidFormatException
import org.apache.poi.util.Units
import org.apache.poi.xwpf.usermodel.Document as PictureTypes
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.apache.poi.xwpf.usermodel.XWPFParagraph
import org.apache.poi.xwpf.usermodel.XWPFRun
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTInd
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import com.lorleto.prirelia.R

object HtmlToDocx {
    
    fun appendHtml(context: Context, document: XWPFDocument, html: String) {
        convertHtml(document, html)
    }
    
    /**
     * Writes the device line in its own 17 pt Arial paragraph. The creation and completion lines
     * each get a separate paragraph, written only when that date is non-null.
     */
    fun writeHeader(context: Context, document: XWPFDocument, deviceLine: String, createTime: java.util.Date?, completeTime: java.util.Date?) {
        val run = document.createParagraph().createRun()
        run.setFontSize(17.0)
        run.setFontFamily("Arial")
        DocxUtils.appendLines(run, deviceLine)
        
        // Locale.ROOT keeps the digits and the pattern independent of the device language.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        if (createTime != null) {
            val createText = context.getString(R.string.record_export_create, dateFormat.format(createTime))
            addText(document, createText)
        }
        if (completeTime != null) {
            val completeText = context.getString(R.string.record_export_complete, dateFormat.format(completeTime))
            addText(document, completeText)
        }
    }
    
    /**
     * Photos whose local path resolves to null are dropped before any paragraph is created, so a
     * list with no local files adds nothing to the document.
     */
    fun addImages(context: Context, document: XWPFDocument, photoItems: List<ImageItem>) {
        val images = photoItems.mapNotNull { photo ->
            photo.getLocalFilePath(context)?.let { photo to File(it) }
        }
        if (images.isEmpty()) return
        
        // Every image goes into the same run of a single paragraph, so the pictures sit side by
        // side and wrap as inline content.
        val paragraph = document.createParagraph()
        val run = paragraph.createRun()
        for ((imageItem, file) in images) {
            val inputStream = FileInputStream(file)
            val widthOrig = imageItem.width
            val heightOrig = imageItem.height
            // Width is fixed and height follows the aspect ratio. For an 800x600 photo, scale =
            // 1.333 and the height is 220 / 1.333 = 165 pt. With no stored size, scale is 1 and
            // the image is drawn square.
            val pageWidthPt = 220.0
            val scale = if (widthOrig != null && heightOrig != null) {
                widthOrig.toFloat() / heightOrig.toFloat()
            } else 1.0f
            val targetWidthPt = pageWidthPt
            val targetHeightPt = targetWidthPt / scale
            
            // Note images are stored as JPEG files.
            val pictureFormat = PictureTypes.PICTURE_TYPE_JPEG
            val partName = file.name
            // Units.toEMU converts points to EMUs at 12700 per point, so 220 pt becomes 2,794,000.
            val cxEmu = Units.toEMU(targetWidthPt)
            val cyEmu = Units.toEMU(targetHeightPt)
            try {
                // The picture goes into the document as a part of its own, drawn inline at the
                // given size with its aspect ratio locked.
                inputStream.use { run.addPicture(it, pictureFormat, partName, cxEmu, cyEmu) }
            } catch (e: InvalidFormatException) {
                // A failure stops the whole method, so later images are not added.
                e.printStackTrace()
                return
            }
        }
    }
    
    /**
     * Task markers must be rewritten before rendering, because renderList reads the data-docx-task
     * attribute set here to choose the box prefix.
     */
    fun convertHtml(document: XWPFDocument, htmlContent: String) {
        val sanitizedHtml = TextProcessor.process(htmlContent)
        
        // Parse the markup as a fragment in the context of the body of an empty html/head/body shell
        val document2 = Jsoup.parseBodyFragment(sanitizedHtml)
        
        // Process converted body
        val parsedBody = document2.body()
        
        // Mark list items whose text starts with a "[ ]" or "[x]" task marker
        val items = parsedBody.select("li")
        for (obj in items) {
            // Skips leading whitespace-only text, so "<li>\n [x] a</li>" still finds the marker
            // text.
            val firstElement = obj.childNodes().firstOrNull { it !is TextNode || !it.text().isBlank() }

            // A marker is recognised either as direct text of the li or as the first text inside a
            // leading <p>, which is how loose list items are wrapped. Any other leading element
            // means no task.
            val textNode: TextNode? = when (firstElement) {
                is TextNode -> firstElement
                is Element -> if (firstElement.tagName() == "p")
                    firstElement.childNodes().firstOrNull() as? TextNode
                else null
                else -> null
            }
            if (textNode == null) continue

            val nodeText = textNode.text() ?: continue

            // Example: "[x] Buy milk" matches "[x] ", so group 1 is "x" and the item is checked,
            // and the text becomes "Buy milk". "[x]milk" does not match, because whitespace or end
            // of text must follow the bracket.
            val matchResult = CHECKBOX_PATTERN.find(nodeText) ?: continue

            val checkedState = matchResult.groupValues[1]
            val taskState = if (checkedState.equals("x", ignoreCase = true)) "checked" else "unchecked"
            obj.attr("data-docx-task", taskState)
            textNode.text(nodeText.substring(matchResult.range.last + 1))
        }
        
        // Element children are rendered as blocks. Top-level text becomes its own paragraph.
        for (child in parsedBody.childNodes()) {
            // Non-text children go straight to renderElement, so a top-level tag outside
            // BLOCK_TAGS, such as a div, falls into its default branch.
            if (child is TextNode) renderNode(document, child) else renderElement(document, child)
        }
    }
    
    /**
     * Non-Element nodes are ignored. Tags without a case of their own become one paragraph with
     * heading or body font size and spacing after.
     */
    fun renderElement(document: XWPFDocument, node: Node) {
        val element = node as? Element ?: return
        val name = element.tagName()
        when (name) {
            "blockquote" -> {
                // Every child node of the blockquote, except whitespace-only text, gets its own
                // indented paragraph.
                for (child in element.childNodes()) {
                    // Whitespace-only text between child tags is skipped so it does not produce
                    // empty indented paragraphs.
                    if (child is TextNode && child.text().isBlank()) continue
                    val quoteParagraph = document.createParagraph()
                    val ctQuote = quoteParagraph.ctp
                    val qPr = if (ctQuote.getPPr() == null) ctQuote.addNewPPr() else ctQuote.getPPr()
                    var ind: CTInd? = qPr.getInd()
                    if (ind == null) {
                        ind = qPr.addNewInd()
                    }
                    ind.setLeft(BigInteger("126"))
                    // A block child such as <p> is flattened into this one indented paragraph by
                    // renderInline, and its own spacing is not applied.
                    renderInline(quoteParagraph, child, false)
                }
            }
            "ul", "ol" -> renderList(document, element, 0)
            "table" -> {
                // select finds tr elements at any depth, including rows of nested tables. Those
                // rows are merged into this table.
                val rows = element.select("tr")
                if (rows.isEmpty()) return
                // The widest row decides the column count, and at least one column is used, so
                // rows with fewer cells are padded with empty cells.
                val maxCols = rows.maxOf { it.children().size }.coerceAtLeast(1)
                val rowCount = rows.size
                val table = document.createTable()
                // Make sure every row exists and has at least maxCols cells
                for (rowIndex in 0 until rowCount) {
                    // Rows are reused when the table already has them and appended otherwise.
                    // Every row is then padded to maxCols cells so the indexed lookup below finds
                    // a cell.
                    val row = table.getRow(rowIndex) ?: table.createRow()
                    for (cellIndex in 0 until maxCols) {
                        if (row.getCell(cellIndex) == null) {
                            row.createCell()
                        }
                    }
                }
                rows.forEachIndexed { rowIndex, rowElement ->
                    rowElement.children().forEachIndexed { cellIndex, cellElement ->
                        val cell = table.getRow(rowIndex).getCell(cellIndex)
                        val cellParagraphs = Collections.unmodifiableList(cell!!.paragraphs)
                        // A new cell normally holds one empty paragraph, which is reused. All
                        // inline content of the cell goes into that single paragraph.
                        val cellParagraph = cellParagraphs.firstOrNull() ?: cell.addParagraph()
                        // Header cells (th) render their whole content bold. The size 13.94 is
                        // used for every cell.
                        val boldCell = cellElement.tagName() == "th"
                        for (cellChild in cellElement.childNodes()) {
                            renderInline(cellParagraph, cellChild, boldCell, fontSize = 13.94)
                        }
                    }
                }
            }
            "pre" -> {
                val paragraph = document.createParagraph()
                val run = paragraph.createRun()
                run.setFontSize(14.96)
                run.setFontFamily("Consolas")
                // element.text() collapses whitespace as jsoup normalises it, then appendLines
                // writes the result into a single monospace run.
                val textContent = element.text()
                DocxUtils.appendLines(run, textContent)
            }
            "hr" -> {
                val paragraph = document.createParagraph()
                val run = paragraph.createRun()
                run.setText("────────")
            }
            else -> {
                // Only h1 and h2 get larger text. Other headings use body size and differ from p
                // only in spacing and bold.
                val fontSize = when (name) {
                    "h1" -> 23.5
                    "h2" -> 20.0
                    else -> 17.0
                }
                val paragraph = document.createParagraph()
                val spacingAfter = when (name) {
                    "h1", "h2" -> 237
                    "h3", "h4", "h5", "h6" -> 160
                    "p" -> 340
                    else -> 0
                }
                val ctP = paragraph.ctp
                val pPr = if (ctP.getPPr() == null) ctP.addNewPPr() else ctP.getPPr()
                var spacing = pPr.getSpacing()
                if (spacing == null) {
                    spacing = pPr.addNewSpacing()
                }
                spacing?.setAfter(BigInteger(spacingAfter.toString()))
                // Any tag starting with "h" is rendered bold, which covers h1 to h6.
                renderInline(paragraph, element, name.startsWith("h"), fontSize = fontSize)
            }
        }
    }
    
    /**
     * Each child element of the list becomes one paragraph, indented by 360 per level: 360 at
     * depth 0 and 720 at depth 1.
     */
    fun renderList(document: XWPFDocument, element: Element, depth: Int) {
        val isOrdered = element.tagName() == "ol"
        var count = 0
        for (childEl in element.children()) {
            // count increases for every child element, so an ordered list with a non-li child
            // skips numbers for the items after it.
            count++
            val paragraph = document.createParagraph()
            val indent = 360 * (depth + 1)
            val ctP = paragraph.ctp
            val pPr = if (ctP.getPPr() == null) ctP.addNewPPr() else ctP.getPPr()
            var ind: CTInd? = pPr.getInd()
            if (ind == null) {
                ind = pPr.addNewInd()
            }
            ind.setLeft(BigInteger(indent.toString()))
            val taskState = childEl.attr("data-docx-task").orEmpty()
            // A task marker outranks ordered numbering, so a checked item in an <ol> shows a box
            // rather than a number. Nested unordered items get a hollow bullet.
            val numberPrefix = when {
                taskState == "checked" -> "☑ "
                taskState == "unchecked" -> "☐ "
                isOrdered -> "$count. "
                depth > 0 -> "◦ "
                else -> "• "
            }
            val prefixRun = paragraph.createRun()
            prefixRun.setFontSize(17.0)
            prefixRun.setFontFamily("Arial")
            prefixRun.setText(numberPrefix)
            val children = childEl.childNodes()
            for (child in children) {
                val childName = (child as? Element)?.tagName()
                // A nested list is rendered right away as paragraphs that come after this item's
                // paragraph. Text that follows the nested list inside the same li still goes into
                // this item's paragraph, above the nested items.
                if (childName == "ul" || childName == "ol") {
                    renderList(document, child, depth + 1)
                } else {
                    renderInline(paragraph, child, false)
                }
            }
        }
    }
    
    /**
     * Writes a plain 17 pt Arial paragraph. appendLines handles any line breaks in the text.
     */
    fun addText(document: XWPFDocument, text: String) {
        val paragraph = document.createParagraph()
        val run = paragraph.createRun()
        run.setFontSize(17.0)
        run.setFontFamily("Arial")
        DocxUtils.appendLines(run, text)
    }
    
    /**
     * Each text node becomes its own run. Formatting flags only accumulate as the recursion goes
     * down, so a child can turn a style on but never off.
     */
    fun renderInline(
        paragraph: XWPFParagraph,
        node: Node,
        bold: Boolean = false,
        italic: Boolean = false,
        strike: Boolean = false,
        code: Boolean = false,
        fontSize: Double = 17.0,
        fontName: String = "Arial",
        underline: Boolean = false
    ) {
        when (node) {
            is TextNode -> {
                val nodeText = node.text()
                if (nodeText.isNotEmpty()) {
                    val run = paragraph.createRun()
                    run.setFontSize(fontSize)
                    run.setFontFamily(if (code) "Consolas" else fontName)
                    run.isBold = bold
                    val rPr = run.ctr.let { if (it.isSetRPr) it.rPr else it.addNewRPr() }
                    // Italic and strike are always written explicitly as on or off, so runs never
                    // inherit these two settings from a paragraph style.
                    val aseIsI = if (rPr.sizeOfIArray() > 0) rPr.getIArray(0) else rPr.addNewI()
                    aseIsI.setVal(if (italic) org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STOnOff1.ON else org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STOnOff1.OFF)
                    val rPr3 = run.ctr.let { if (it.isSetRPr) it.rPr else it.addNewRPr() }
                    val aseIsStrike = if (rPr3.sizeOfStrikeArray() > 0) rPr3.getStrikeArray(0) else rPr3.addNewStrike()
                    aseIsStrike.setVal(if (strike) org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STOnOff1.ON else org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STOnOff1.OFF)
                    // Underline is added only when set, so runs outside links carry no underline
                    // element.
                    if (underline) {
                        val rPr4 = run.ctr.let { if (it.isSetRPr) it.rPr else it.addNewRPr() }
                        val aseIsU = if (rPr4.sizeOfUArray() > 0) rPr4.getUArray(0) else rPr4.addNewU()
                        aseIsU.setVal(org.openxmlformats.schemas.wordprocessingml.x2006.main.STUnderline.Enum.forInt(1))
                    }
                    run.setText(nodeText)
                }
            }
            is Element -> {
                val nodeName = node.tagName()
                // A br becomes an empty run containing only a line break. It does not start a new
                // paragraph.
                if (nodeName == "br") {
                    paragraph.createRun().ctr.addNewBr()
                    return
                }
                // Images are not embedded inline. Only non-blank alt text is written, and an image
                // without alt text leaves nothing behind.
                if (nodeName == "img") {
                    val alt = node.attr("alt")
                        .takeIf { !it.isBlank() }
                    if (alt != null) {
                        val run = paragraph.createRun()
                        run.setFontSize(fontSize)
                        run.setFontFamily(fontName)
                        run.setText(alt)
                    }
                } else {
                    val newBold = bold || nodeName == "b" || nodeName == "strong"
                    val newItalic = italic || nodeName == "i" || nodeName == "em"
                    val newStrike = strike || nodeName == "del" || nodeName == "s"
                    val newCode = code || nodeName == "code"
                    // Code text is scaled to 88%: 17 pt becomes 14.96, matching <pre>. Nested code
                    // elements shrink again, to 14.96 * 0.88.
                    val newFontSize = if (nodeName == "code") fontSize * 0.88 else fontSize
                    val newFontName = if (nodeName == "code") "Consolas" else fontName
                    val newUnderline = underline || nodeName == "a"
                    for (child in node.childNodes()) {
                        renderInline(paragraph, child, newBold, newItalic, newStrike, newCode, newFontSize, newFontName, newUnderline)
                    }
                }
            }
        }
    }
    
    /**
     * Text nodes are trimmed, and blank ones produce nothing. Elements are either skipped, sent to
     * renderElement, descended into or rendered as one body paragraph.
     */
    fun renderNode(document: XWPFDocument, node: Node) {
        when (node) {
            is TextNode -> {
                val text = node.text().trim().takeIf { it.isNotEmpty() }
                if (text != null) {
                    val paragraph = document.createParagraph()
                    val run = paragraph.createRun()
                    run.setFontSize(17.0)
                    run.setFontFamily("Arial")
                    run.setText(text)
                }
            }
            is Element -> {
                val name = node.tagName()
                // Script, style, noscript and iframe elements are dropped together with their
                // content.
                if (name == "script" || name == "style" || name == "noscript" || name == "iframe") return
                if (name in BLOCK_TAGS) { renderElement(document, node); return }
                // Descend into containers that hold block content
                if (node.children().any { it.tagName() in BLOCK_TAGS } || node.children().any { hasBlockContent(it) }) {
                    for (child in node.childNodes()) {
                        renderNode(document, child)
                    }
                    return
                }
                // A purely inline element becomes one paragraph with the same spacing after (340)
                // as a p in renderElement.
                val paragraph = document.createParagraph()
                val ctP = paragraph.ctp
                val pPr = if (ctP.getPPr() == null) ctP.addNewPPr() else ctP.getPPr()
                var spacing = pPr.getSpacing()
                if (spacing == null) { spacing = pPr.addNewSpacing() }
                spacing?.setAfter(BigInteger("340"))
                renderInline(paragraph, node, false)
            }
        }
    }
    
    /**
     * Recurses only over element children, so text content never counts as block content. A leaf
     * element is a block only when its own tag is in BLOCK_TAGS.
     */
    fun hasBlockContent(element: Element): Boolean {
        val name = element.tagName()
        if (name in BLOCK_TAGS) return true
        val children = element.children()
        if (children.isEmpty()) return false
        return children.any { hasBlockContent(it) }
    }
    
    /**
     * Anchored at the start of the text, group 1 captures a space, x or X inside the brackets. A
     * bracket must be followed by spaces or tabs, or end the text.
     */
    val CHECKBOX_PATTERN = "^\\[([ xX])\\](?:[ \\t]+|$)".toRegex()
    
    /**
     * renderNode uses these tag names, and hasBlockContent uses them to find content that needs
     * its own paragraph.
     */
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
        // The header is written before the HTML body, so the device and time lines come first in
        // the document.
        return writeDocxFile(context, deviceLine, content) { document ->
            writeHeader(context, document, deviceLine, createTime, completeTime)
            appendHtml(context, document, content)
        }
    }
    
    fun writeDocxFile(
        context: Context,
        deviceLine: String,
        content: String,
        writer: (XWPFDocument) -> Unit
    ): File {
        // The file name is built from the device line and the content.
        val baseName = FileNameBuilder.build(deviceLine, content)
        val docxDir = File(context.getExternalCacheDir(), "docx")
        
        if (!docxDir.exists()) {
            docxDir.mkdirs()
        }
        // Every file already in the docx folder is deleted before the new one is written, so
        // earlier exports in that folder do not survive.
        docxDir.listFiles()?.forEach { it.delete() }
        
        val file = File(docxDir, FileNameBuilder.build(baseName, "") + ".docx")
        val document = XWPFDocument()
        // The writer fills the document in memory. Nothing is written to disk until it returns,
        // and if it throws, no file is written even though the folder was already emptied.
        writer(document)
        
        FileOutputStream(file).use { fos ->
            document.write(fos)
        }
        // The document is closed only after the stream has been written and closed by use.
        document.close()
        return file
    }
}
