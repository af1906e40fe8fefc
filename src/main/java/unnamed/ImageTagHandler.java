/*
 * Handles the "img" tag only when src is non-empty and the render context has a renderer
 * registered under ImageRendererKey; otherwise it returns null. The image size comes from the
 * inline style's width and height first. The width and height attributes fill in any side still
 * missing. The src, the size and a false flag are then stored in the render state, and the
 * renderer's result is returned.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public final class ImageTagHandler extends AnnotationSpan {
  public final DimensionParser dimensionParser;

  public ImageTagHandler(DimensionParser parser) {
    super();
    this.dimensionParser = parser;
  }

  @Override
  public final Collection<String> getSupportedTags() {
    return Collections.singleton("img");
  }

  @Override
  public final Object resolveSpan(RenderContext renderContext, RenderState renderState, ParsedXmlNode node) {
    ImageSize imageSize;

    String src = node.attributes().get("src");

    // TextUtils.isEmpty is true for both null and "", so an img without a usable src produces no
    // span.
    if (!TextUtils.isEmpty(src)) {
      ColorMapper imageRenderer = renderContext.mappers.get(ImageRendererKey.class);
      if (imageRenderer != null) {

        renderContext.config.getClass();
        Map<String, String> attributes = node.attributes();
        dimensionParser.getClass();

        ImageSize.Dimension cssWidth = null;
        ImageSize.Dimension cssHeight = null;

        // Inline style takes precedence over the width/height attributes
        String styleAttr = attributes.get("style");
        if (!TextUtils.isEmpty(styleAttr)) {
          CssParser.Stylesheet.Declarations declarations = new CssParser.Stylesheet.Declarations(styleAttr);
          CssParser.Stylesheet.Declarations.DeclarationIterator iterator = declarations.new DeclarationIterator();

          // Stops once both sides are found. Until then a repeated key overwrites the earlier
          // value: "width:10px;width:20px;height:5px" keeps the 20px width.
          while (iterator.hasNext()) {
            CssProperty property = (CssProperty) iterator.next();
            String key = property.key;
            if ("width".equals(key)) {
              cssWidth = DimensionParser.parse(property.value);
            } else if ("height".equals(key)) {
              cssHeight = DimensionParser.parse(property.value);
            }
            if (cssWidth != null && cssHeight != null) {
              break;
            }
          }
        }

        // When the style gives both sides, the width and height attributes are ignored entirely.
        if (cssWidth != null && cssHeight != null) {
          imageSize = new ImageSize(cssWidth, cssHeight);
        } else {
          // Fallback is per side: style "width:50%" with attribute height="20" takes width from
          // the style and height from the attribute.
          if (cssWidth == null) {
            String widthAttr = attributes.get("width");
            cssWidth = DimensionParser.parse(widthAttr);
          }
          if (cssHeight == null) {
            String heightAttr = attributes.get("height");
            cssHeight = DimensionParser.parse(heightAttr);
          }

          // Size stays null only when neither side could be parsed from either source.
          if (cssWidth == null && cssHeight == null) {
            imageSize = null;
          } else {
            imageSize = new ImageSize(cssWidth, cssHeight);
          }
        }

        // These values are written into the render state before render is called.
        NatHelper.SRC_KEY.put(renderState, src);
        NatHelper.SIZE_KEY.put(renderState, imageSize);
        NatHelper.FLAG_KEY.put(renderState, Boolean.FALSE);

        return imageRenderer.render(renderContext, renderState);
      }
    }
    return null;
  }
}
