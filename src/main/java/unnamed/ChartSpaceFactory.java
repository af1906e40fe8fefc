/*
 * Produces a new chart document filled in with default plot and print settings: a plot-area
 * layout, plot-visible-only turned on, a header and footer, page margins and a page setup.
 */
package unnamed;

import org.openxmlformats.schemas.drawingml.x2006.chart.CTChartSpace;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTPageMargins;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTPrintSettings;

public final class ChartSpaceFactory implements MessageTemplate.ResultProvider {
	@Override
	public final DocumentPart get() {
		ChartDocument document = new ChartDocumentImpl();
		CTChartSpace chartSpace = document.chartSpace;
		chartSpace.getChart().getPlotArea().addNewLayout();
		chartSpace.getChart().addNewPlotVisOnly().setVal(true);
		CTPrintSettings settings = chartSpace.addNewPrintSettings();
		settings.addNewHeaderFooter();
		CTPageMargins margins = settings.addNewPageMargins();
		// Bottom and top margins are 0.75, left and right margins 0.7, and header and footer 0.3.
		margins.setB(0.75);
		margins.setL(0.7);
		margins.setR(0.7);
		margins.setT(0.75);
		margins.setHeader(0.3);
		margins.setFooter(0.3);
		settings.addNewPageSetup();
		return document;
	}
}
