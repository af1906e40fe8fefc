/*
 * Base for PDF XObjects: it wraps a stream and stamps the dictionary with Type XObject and the
 * given Subtype. createXObject reads an existing stream's Subtype and returns a form, image,
 * transparency group or PostScript object. For anything else it reports an error and returns null.
 * getDictionary returns the wrapped stream's dictionary.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XObjectFactory implements PdfDictionaryHolder {

    public final StreamWrapper stream;

    public XObjectFactory(StreamWrapper stream, PdfName subType) {
        this.stream = stream;
        PdfDictionary dictionary = stream.dictionary;
        dictionary.setName(PdfName.TYPE, PdfName.XOBJECT.name);
        dictionary.setName(PdfName.SUBTYPE, subType.name);
    }

    public XObjectFactory(PdfStreamObject stream, PdfName subType) {
        this.stream = new StreamWrapper(stream);
        stream.setName(PdfName.TYPE, PdfName.XOBJECT.name);
        stream.setName(PdfName.SUBTYPE, subType.name);
    }

    public static XObjectFactory createXObject(PdfDictionary obj) throws IOException {
        ContentParser parser = null;
        // Only stream objects can be XObjects; any other dictionary is reported and yields null.
        if (obj instanceof PdfStreamObject) {
            PdfStreamObject sObj = (PdfStreamObject) obj;
            String subtype = sObj.getNameAsString(PdfName.SUBTYPE);
            PdfName form = PdfName.FORM;
            if (form.name.equals(subtype)) {
                XObjectFactory xObject = new FormXObject(new StreamWrapper(sObj), form);
                PdfName filterKey = PdfName.FILTER;
                PdfBaseObject filtersObject = sObj.getDictionaryObject(filterKey);
                List filters;
                // Filter may be a single name or an array. A single name is wrapped in a list, and
                // anything else means there are no filters.
                if (filtersObject instanceof PdfName) {
                    PdfName filterName = (PdfName) filtersObject;
                    filters = new PdfNameList<>(filterName, filterName, sObj, filterKey);
                } else if (filtersObject instanceof PdfArray) {
                    filters = new ArrayList<>(((PdfArray) filtersObject).items);
                } else {
                    filters = null;
                }
                // Only the last filter counts: [FlateDecode, JPXDecode] qualifies, but [JPXDecode,
                // FlateDecode] does not.
                if (filters != null && !filters.isEmpty() && PdfName.JPX_DECODE.equals(filters.get(filters.size() - 1))) {
                    // Any missing key makes the stream be decoded once to fill in its info.
                    for (PdfName key : Arrays.asList(new PdfName[]{PdfName.WIDTH, PdfName.HEIGHT, PdfName.COLORSPACE})) {
                        // The method returns after the first missing key, so the stream is decoded
                        // at most once even when all three keys are missing.
                        if (!sObj.items.containsKey(key)) {
                            try {
                                parser = sObj.decode();
                                List<ImageRenderInfo> results = parser.results;
                                // With no render results the empty info is applied; otherwise the
                                // last result's info is used.
                                sObj.applyInfo((results.isEmpty() ? ImageRenderInfo.EMPTY : results.get(results.size() - 1)).info);
                            } finally {
                                // Closing in finally releases the parser even when applying the
                                // info fails.
                                AppUtils.closeQuietly(parser);
                            }
                            return xObject;
                        }
                    }
                }
                return xObject;
            }
            if (PdfName.IMAGE.name.equals(subtype)) {
                PdfDictionary group = sObj.getSubDictionary(PdfName.GROUP);
                // An image whose Group has S set to Transparency becomes a GroupXObject; any other
                // image, with or without a group, becomes an ImageXObject.
                if (group != null && PdfName.TRANSPARENCY.equals(group.getNameItem(PdfName.S))) {
                    return new GroupXObject(sObj);
                }
                return new ImageXObject(sObj);
            }
            PdfName postScript = PdfName.PS;
            if (postScript.name.equals(subtype)) {
                return new PostScriptXObject(sObj, postScript);
            }
            Diagnostics.reportError(Concat.of("Invalid XObject Subtype: ", subtype));
            return null;
        }
        Diagnostics.reportError("Unexpected object type: ".concat(obj.getClass().getName()));
        return null;
    }


    @Override
    public final PdfBaseObject getDictionary() {
        return stream.dictionary;
    }
}
