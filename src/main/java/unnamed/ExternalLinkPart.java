/*
 * Holds an external-link spreadsheet part: the constructor creates a link with an empty external
 * book, commit writes it out as an external link document, and getTarget resolves the book's
 * relationship id through the part's relationships.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.TreeMap;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalLink;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.ExternalLinkDocument;

public class ExternalLinkPart extends ChartModel {
  public final CTExternalLink externalLink;

  public ExternalLinkPart() {
    super();
    externalLink = CTExternalLink.Factory.newInstance();
    externalLink.addNewExternalBook();
  }

  @Override
  public final void commit() throws IOException {
    // Try-with-resources closes the stream even when saving throws.
    try (OutputStream fOut = activity.getOutputStream()) {
      ExternalLinkDocument wb = ExternalLinkDocument.Factory.newInstance();
      wb.setExternalLink(externalLink);
      wb.save(fOut, SaveOptions.DEFAULT);
    }
  }

  public String getTarget() {
    String relID = externalLink.getExternalBook().getId();
    TreeMap<String, PackageRelationship> rels = activity.relationships.byId;
    PackageRelationship rel = null;
    if (relID != null) {
      rel = rels.get(relID);
    } else {
      StringBuilder ex = new StringBuilder();
      ex.append("Cannot read relationship, provided ID is empty: ").append(relID).append(", having relationships: ");
      CollectionText.appendAll(rels.keySet(), ex);
    }
    // Null comes back when the id is missing or unknown or the relationship is not external; only
    // an external relationship yields its target URI as a string.
    if (rel != null && rel.targetMode == TargetMode.EXTERNAL) {
      return rel.getTargetUri().toString();
    }
    return null;
  }
}
