/*
 * Stamps each PDF page with an "n/total" label near the lower right of its visible box and, when
 * an image is given, a centred image near the bottom; createLabelImage makes such an image from
 * text as a grey-on-white JPEG. For each page the code clips the crop box to the media box and
 * measures the label through the font's CMap and glyph widths at size 7.9. It then appends a
 * content stream holding the text and the image. Pages are numbered from 1, and the total comes
 * from the Count of the page tree root.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import kotlin.Unit;

public final class PdfPageNumberStamper {
    public static void stampPageNumbers(PdfDocument document, PdfFont font, PdfImage image) throws IOException {
        // Pages may be missing; then nothing is stamped and the else branch reports it.
        PdfDictionary pagesRoot = (PdfDictionary) document.catalog().dictionary.getObject(PdfName.PAGES);
        new HashSet<>();
        if (pagesRoot != null) {
            // A root that is itself a Page is wrapped in a one-kid tree with Count 1 only so that
            // the count below reads 1; the loop still builds its tree from the catalog's own Pages
            // entry.
            if (PdfName.PAGE.equals(pagesRoot.getName(PdfName.TYPE))) {
                PdfArray kids = new PdfArray();
                kids.add(pagesRoot);
                pagesRoot = new PdfDictionary();
                pagesRoot.setItem(PdfName.KIDS, kids);
                pagesRoot.setInt(PdfName.COUNT, 1);
            }

            int byteIndex = 0;
            // Count defaults to 0, which stamps no page.
            int pageCount = pagesRoot.getInt(PdfName.COUNT, null, 0);
            int pageNumber = 0;
            while (pageNumber < pageCount) {
                // The catalog and page tree are rebuilt from the catalog on every pass.
                PdfCatalog catalog = document.catalog();
                PdfPageTree pageTree = new PdfPageTree((PdfDictionary) catalog.dictionary.getObject(PdfName.PAGES), catalog.document);
                // pageNumber is raised first, so findPage and the label both get 1-based numbers.
                pageNumber++;
                PdfDictionary pageDictionary = pageTree.findPage(pageNumber, pageTree.root, 0);
                PdfPageTree.ensureIsPage(pageDictionary);
                PdfDocument owner = pageTree.document;
                PdfResourceCache cache = owner != null ? owner.resourceCache : null;
                PdfPage page = new PdfPage(pageDictionary, cache);
                // CropBox may be inherited from a parent node; if it is absent or not an array,
                // the whole media box is used.
                PdfObject cropBoxValue = PdfPageTree.inheritedAttribute(PdfName.CROP_BOX, pageDictionary);
                PdfRectangle cropBox;
                if (cropBoxValue instanceof PdfArray) {
                    // Clip the requested crop box to the media box.
                    PdfRectangle requested = new PdfRectangle((PdfArray) cropBoxValue);
                    PdfRectangle mediaBox = page.mediaBox();
                    cropBox = new PdfRectangle();
                    float mediaLeft = mediaBox.lowerLeftX();
                    PdfArray mediaArray = mediaBox.array;
                    // Media [0 0 612 792] with crop [10 -5 700 780] gives [10 0 612 780]: larger
                    // left and bottom, smaller right and top.
                    float left = Math.max(mediaLeft, requested.lowerLeftX());
                    PdfFloat leftValue = new PdfFloat(left);
                    PdfArray cropArray = cropBox.array;
                    cropArray.set(0, leftValue);
                    float bottom = Math.max(mediaBox.lowerLeftY(), requested.lowerLeftY());
                    cropArray.set(1, new PdfFloat(bottom));
                    float mediaRight = ((PdfNumber) mediaArray.get(2)).floatValue();
                    PdfArray requestedArray = requested.array;
                    float right = Math.min(mediaRight, ((PdfNumber) requestedArray.get(2)).floatValue());
                    cropArray.set(2, new PdfFloat(right));
                    float top = Math.min(((PdfNumber) mediaArray.get(3)).floatValue(), ((PdfNumber) requestedArray.get(3)).floatValue());
                    cropArray.set(3, new PdfFloat(top));
                } else {
                    cropBox = page.mediaBox();
                }

                // For example, page 3 of 12 gives "3/12".
                String label = pageNumber + "/" + pageCount;
                byte[] encoded = font.encode(label);
                ByteArrayInputStream stream = new ByteArrayInputStream(encoded);
                // Sum the glyph widths of the encoded label.
                float width = 0.0F;
                // Each pass decodes one character code from the encoded bytes and adds its width
                // in glyph units.
                while (stream.available() > 0) {
                    CharacterMap cmap = font.cmap;
                    // Without a CMap the method reports and returns, so later pages stay unstamped
                    // while pages already done keep their stamps.
                    if (cmap == null) {
                        ErrorReporter.report("required cmap is null");
                        return;
                    }
                    byte[] codeBytes = new byte[cmap.maxCodeLength];
                    // The first minCodeLength bytes are read without checking, and the mark is set
                    // after them so that a failed match can rewind to just past them.
                    stream.read(codeBytes, 0, cmap.minCodeLength);
                    stream.mark(cmap.maxCodeLength);
                    int length = cmap.minCodeLength - 1;
                    int code;
                    readCode:
                    while (true) {
                        // The length grows from minCodeLength to maxCodeLength. At each length the
                        // bytes read so far are tested byte by byte against every codespace range
                        // of that length, each byte within that range's start and end.
                        if (length < cmap.maxCodeLength) {
                            length++;
                            for (CodeRange range : (ArrayList<CodeRange>) cmap.codespaceRanges) {
                                int rangeLength = range.codeLength;
                                matchRange:
                                {
                                    if (rangeLength == length) {
                                        for (; byteIndex < rangeLength; byteIndex++) {
                                            int value = codeBytes[byteIndex] & 0xff;
                                            // A byte outside the range leaves matchRange and moves
                                            // on to the next range; byteIndex is reset to 0 first.
                                            if (value < range.start[byteIndex] || value > range.end[byteIndex]) {
                                                break matchRange;
                                            }
                                        }
                                        code = CharacterMap.toCode(length, codeBytes);
                                        break readCode;
                                    }
                                }
                                byteIndex = 0;
                            }
                            // No range matched at this length, so one more byte is read into the
                            // next slot before a longer code is tried.
                            if (length < cmap.maxCodeLength) {
                                codeBytes[length] = (byte) stream.read();
                            }
                            byteIndex = 0;
                            continue;
                        }
                        // No range matched at any length: the bytes are logged in hex and octal,
                        // the stream rewinds to the mark, and the code is taken from the first
                        // minCodeLength bytes alone.
                        StringBuilder builder = new StringBuilder();
                        for (int index = 0; index < cmap.maxCodeLength; index++) {
                            builder.append(String.format("0x%02X (%04o) ", Byte.valueOf(codeBytes[index]),
                                    Byte.valueOf(codeBytes[index])));
                        }
                        io.sentry.android.core.l2.e("PdfBox-Android",
                                "Invalid character code sequence " + builder + "in CMap " + cmap.name);
                        // ByteArrayInputStream supports mark, so the rewind branch is the one
                        // taken.
                        if (stream.markSupported()) {
                            stream.reset();
                        } else {
                            io.sentry.android.core.l2.e("PdfBox-Android",
                                    "mark() and reset() not supported, " + (cmap.maxCodeLength - 1) + " bytes have been skipped");
                        }
                        code = CharacterMap.toCode(cmap.minCodeLength, codeBytes);
                        break;
                    }
                    PdfCidFont descendant = font.descendantFont;
                    CharacterMap parentCmap = descendant.parent.cmap;
                    HashMap codeToCid = parentCmap.codeToCid;
                    HashMap codeToUnicode = parentCmap.codeToUnicode;
                    String unicode;
                    int codePoint;
                    // The code is treated as a Unicode code point only when the parent CMap has no
                    // CID mappings and has a Unicode entry for it; otherwise it is mapped to a
                    // CID. Either result indexes the widths table.
                    if (codeToCid.isEmpty() && parentCmap.cidRanges.isEmpty() && !codeToUnicode.isEmpty()
                            && (unicode = (String) codeToUnicode.get(code)) != null) {
                        codePoint = unicode.codePointAt(0);
                    } else {
                        codePoint = parentCmap.toCid(code);
                    }
                    Float glyphWidth = (Float) descendant.widths.get(codePoint);
                    if (glyphWidth == null) {
                        // A default width of 0 means it is not yet loaded: it is read from the DW
                        // entry, or set to 1000 when DW is not a number, and cached on the
                        // descendant font.
                        if (descendant.defaultWidth == 0.0F) {
                            PdfObject defaultWidthValue = descendant.dictionary.getObject(PdfName.DEFAULT_WIDTH);
                            if (defaultWidthValue instanceof PdfNumber) {
                                descendant.defaultWidth = ((PdfNumber) defaultWidthValue).floatValue();
                            } else {
                                descendant.defaultWidth = 1000.0F;
                            }
                        }
                        glyphWidth = descendant.defaultWidth;
                    }
                    width += glyphWidth;
                    byteIndex = 0;
                }
                // Widths are in thousandths of text space; at font size 7.9 a width sum of 1500
                // gives 1.5 × 7.9 = 11.85 units.
                float textWidth = width / 1000.0F * 7.9F;
                // A new content stream is opened for each page and closed at the end of that pass,
                // on error too.
                PdfContentStream contentStream = new PdfContentStream(document, page);

                try {
                    contentStream.applyTextStyle();
                    contentStream.setFont(font);
                    // These inTextMode checks and updates keep BT, Td and ET in order: no nested
                    // BT, and Td and ET only inside a text block.
                    if (contentStream.inTextMode) {
                        throw new IllegalStateException("Error: Nested beginText() calls are not allowed.");
                    }
                    contentStream.writeOperator("BT");
                    contentStream.inTextMode = true;
                    float cropLeft = cropBox.lowerLeftX();
                    PdfArray cropArray = cropBox.array;
                    // Right-aligns the label 21 units in from the crop box's right edge, so right
                    // 612 and width 11.85 give x = 579.15; y sits 18 units above the bottom.
                    float x = ((PdfNumber) cropArray.get(2)).floatValue() - cropBox.lowerLeftX() + cropLeft - 21.0F - textWidth;
                    float y = cropBox.lowerLeftY() + 18.0F;
                    if (!contentStream.inTextMode) {
                        throw new IllegalStateException("Error: must call beginText() before newLineAtOffset()");
                    }
                    contentStream.writeOperand(x);
                    contentStream.writeOperand(y);
                    contentStream.writeOperator("Td");
                    contentStream.showText(label);
                    if (!contentStream.inTextMode) {
                        throw new IllegalStateException("Error: You must call beginText() before calling endText.");
                    }
                    contentStream.writeOperator("ET");
                    byteIndex = 0;
                    contentStream.inTextMode = false;
                    if (image != null) {
                        PdfStream imageStream = image.stream;
                        // The image width is the crop width less 21 units per side, at least 1 and
                        // at most a quarter of the image's pixel Width.
                        float drawWidth = ((PdfNumber) cropArray.get(2)).floatValue() - cropBox.lowerLeftX() - 42.0F;
                        if (drawWidth < 1.0F) {
                            drawWidth = 1.0F;
                        }
                        PdfDictionary imageDictionary = imageStream.dictionary;
                        PdfName widthKey = PdfName.WIDTH;
                        float quarterWidth = imageDictionary.getInt(widthKey, null, -1) / 4.0F;
                        if (!(quarterWidth > drawWidth)) {
                            drawWidth = quarterWidth;
                        }
                        // Height uses the same factor to keep the aspect ratio, so an 800 × 80
                        // image on a 612-wide box is drawn 200 × 20.
                        float scale = drawWidth / imageStream.dictionary.getInt(widthKey, null, -1);
                        float drawHeight = imageStream.dictionary.getInt(PdfName.HEIGHT, null, -1) * scale;
                        float imageLeft = cropBox.lowerLeftX();
                        // Centred across the crop box and 14 units above its bottom; in that
                        // example x = left + (612 - 200) / 2 = left + 206.
                        contentStream.drawImage(image, (((PdfNumber) cropArray.get(2)).floatValue() - cropBox.lowerLeftX() - drawWidth) / 2.0F + imageLeft,
                                cropBox.lowerLeftY() + 14.0F, drawWidth, drawHeight);
                        Unit unit = Unit.INSTANCE;
                    }
                } catch (Throwable e) {
                    // On any failure the error is rethrown once closeFinally has been given the
                    // stream and the error; the close below is then skipped.
                    try {
                        throw e;
                    } finally {
                        CloseableUtil.closeFinally(contentStream, e);
                    }
                }

                contentStream.close();
            }

        } else {
            // A missing Pages root is only reported; no page is touched.
            Logger2.report("page tree root cannot be null");
        }
    }

    /**
     * Renders text into a JPEG image object for the document; the bitmap is recycled on every
     * path, whether it succeeds or fails.
     */
    public static PdfImage createLabelImage(PdfDocument document, String text) throws IOException {
        // Flag 1 turns on anti-aliasing; the text is grey 184,184,184 at 32 px in plain
        // sans-serif.
        Paint paint = new Paint(1);
        paint.setColor(Color.rgb(184, 184, 184));
        paint.setTextSize(32.0F);
        paint.setTypeface(Typeface.create("sans-serif", 0));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Adds 12 px of padding on each side, so text measuring 100 px gives a bitmap 124 px wide;
        // width and height are kept at least 1.
        int width = (int) (float) Math.ceil((double) (paint.measureText(text) + 24.0F));
        if (width < 1) {
            width = 1;
        }

        // Height is the font's ascent-to-descent span plus 12 px above and 12 px below.
        int height = (int) (float) Math.ceil((double) (fontMetrics.descent - fontMetrics.ascent + 24.0F));
        Bitmap bitmap = Bitmap.createBitmap(width, height >= 1 ? height : 1, Bitmap.Config.ARGB_8888);
        bitmap.getClass();
        ByteArrayOutputStream stream;
        try {
            // -1 fills opaque white, which the JPEG keeps since it has no alpha; a baseline at 12
            // - ascent puts the top of the text 12 px below the top edge, because ascent is
            // negative.
            bitmap.eraseColor(-1);
            new Canvas(bitmap).drawText(text, 12.0F, 12.0F - fontMetrics.ascent, paint);
            stream = new ByteArrayOutputStream();
        } catch (Throwable e) {
            bitmap.recycle();
            throw e;
        }

        byte[] bytes;
        try {
            // Compresses at JPEG quality 92; if that fails, the stream is passed to closeFinally
            // before the bitmap is recycled.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 92, stream);
            bytes = stream.toByteArray();
        } catch (Throwable e) {
            try {
                CloseableUtil.closeFinally(stream, e);
            } catch (Throwable closeError) {
                bitmap.recycle();
                throw closeError;
            }
            bitmap.recycle();
            throw e;
        }

        PdfImage image;
        try {
            // The bytes are already copied out, so the stream is closed before they are wrapped as
            // an image.
            stream.close();
            image = JpegImageFactory.fromStream(document, new ByteArrayInputStream(bytes));
        } catch (Throwable e) {
            bitmap.recycle();
            throw e;
        }

        bitmap.recycle();
        return image;
    }
}
