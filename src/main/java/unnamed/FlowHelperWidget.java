/*
 * Collects flow-layout settings with sentinel defaults and, in apply, copies them onto a lazily
 * created FlowWidget. getHelperWidget creates the widget on first use. apply then runs
 * applyToWidget, always copies orientation and wrapMode, and copies each other setting only when
 * it differs from its default. It finishes with applyBase. A setting given its default value
 * therefore looks unset and leaves the widget's own value in place.
 */
package unnamed;

import java.util.HashMap;

public final class FlowHelperWidget extends QueuedCommand
{
    public HashMap<String, Float> horizontalBiases;
    public HashMap<String, Float> horizontalWeights;
    public FlowWidget helperWidget;
    public int horizontalAlign;
    public int horizontalGap;
    public float horizontalBias;
    public int horizontalMargin;
    public int horizontalOffset;
    public int horizontalPadding;
    public int horizontalStyle;
    public int maxElementsWrap;
    public int orientation;
    public float verticalBias;
    public int verticalAlign;
    public int verticalGap;
    public int verticalMargin;
    public int verticalOffset;
    public int verticalPadding;
    public int verticalStyle;
    public HashMap<String, Float> verticalWeights;
    public int wrapMode;
    public float firstHorizontalBias;
    public float firstVerticalBias;
    public int firstHorizontalStyle;
    public int firstVerticalStyle;
    
    public FlowHelperWidget(final LayoutEngine layoutEngine, final LayoutEngine.LayoutConfig layoutConfig) {
        super(layoutEngine, layoutConfig);
        // These defaults act as unset markers for apply: −1 for the first styles, aligns, gaps and
        // maxElementsWrap; 2 for the two styles; 0 for paddings, margins and offsets; 0.5 for
        // biases.
        this.wrapMode = 0;
        this.firstHorizontalStyle = -1;
        this.firstVerticalStyle = -1;
        this.horizontalAlign = -1;
        this.verticalAlign = -1;
        this.horizontalGap = -1;
        this.verticalGap = -1;
        this.horizontalStyle = 2;
        this.verticalStyle = 2;
        this.horizontalPadding = 0;
        this.verticalPadding = 0;
        this.horizontalMargin = 0;
        this.verticalMargin = 0;
        this.horizontalOffset = 0;
        this.verticalOffset = 0;
        this.maxElementsWrap = -1;
        this.orientation = 0;
        this.horizontalBias = 0.5f;
        this.verticalBias = 0.5f;
        this.firstHorizontalBias = 0.5f;
        this.firstVerticalBias = 0.5f;
        // VERTICAL_FLOW is the only config that sets orientation to 1; every other config keeps 0.
        if (layoutConfig == LayoutEngine.LayoutConfig.VERTICAL_FLOW) {
            this.orientation = 1;
        }
    }
    
    @Override
    public final void apply() {
        // Called for its side effect: helperWidget is set before applyToWidget and the field
        // writes below use it.
        this.getHelperWidget();
        super.applyToWidget(this.helperWidget);
        // orientation and wrapMode are copied without a check, so their defaults do overwrite the
        // widget's values.
        this.helperWidget.orientation = this.orientation;
        this.helperWidget.wrapMode = this.wrapMode;
        // Example: a maxElementsWrap of 3 is copied, while −1 leaves the widget's value untouched.
        // Each check below follows this pattern with its own field's default.
        if (this.maxElementsWrap != -1) {
            this.helperWidget.maxElementsWrap = this.maxElementsWrap;
        }
        if (this.horizontalMargin != 0) {
            this.helperWidget.horizontalMargin = this.horizontalMargin;
        }
        if (this.horizontalOffset != 0) {
            this.helperWidget.horizontalOffset = this.horizontalOffset;
        }
        if (this.verticalMargin != 0) {
            this.helperWidget.verticalMargin = this.verticalMargin;
        }
        if (this.verticalOffset != 0) {
            this.helperWidget.verticalOffset = this.verticalOffset;
        }
        if (this.verticalPadding != 0) {
            this.helperWidget.verticalPadding = this.verticalPadding;
        }
        if (this.horizontalPadding != 0) {
            this.helperWidget.horizontalPadding = this.horizontalPadding;
        }
        // baseHorizontalBias and baseVerticalBias are inherited, not declared here. Like the local
        // biases, they are copied only when they are not 0.5.
        if (this.baseHorizontalBias != 0.5f) {
            this.helperWidget.baseHorizontalBias = this.baseHorizontalBias;
        }
        if (this.firstHorizontalBias != 0.5f) {
            this.helperWidget.firstHorizontalBias = this.firstHorizontalBias;
        }
        if (this.firstVerticalBias != 0.5f) {
            this.helperWidget.firstVerticalBias = this.firstVerticalBias;
        }
        if (this.baseVerticalBias != 0.5f) {
            this.helperWidget.baseVerticalBias = this.baseVerticalBias;
        }
        if (this.horizontalBias != 0.5f) {
            this.helperWidget.horizontalBias = this.horizontalBias;
        }
        if (this.verticalBias != 0.5f) {
            this.helperWidget.verticalBias = this.verticalBias;
        }
        if (this.verticalStyle != 2) {
            this.helperWidget.verticalStyle = this.verticalStyle;
        }
        if (this.horizontalStyle != 2) {
            this.helperWidget.horizontalStyle = this.horizontalStyle;
        }
        if (this.firstHorizontalStyle != -1) {
            this.helperWidget.firstHorizontalStyle = this.firstHorizontalStyle;
        }
        if (this.firstVerticalStyle != -1) {
            this.helperWidget.firstVerticalStyle = this.firstVerticalStyle;
        }
        if (this.horizontalAlign != -1) {
            this.helperWidget.horizontalAlign = this.horizontalAlign;
        }
        if (this.verticalAlign != -1) {
            this.helperWidget.verticalAlign = this.verticalAlign;
        }
        if (this.horizontalGap != -1) {
            this.helperWidget.horizontalGap = this.horizontalGap;
        }
        if (this.verticalGap != -1) {
            this.helperWidget.verticalGap = this.verticalGap;
        }
        // applyBase runs last, after every flow setting is on the widget.
        super.applyBase();
    }
    
    @Override
    public final HelperWidget getHelperWidget() {
        if (this.helperWidget == null) {
            this.helperWidget = new FlowWidget();
        }
        return this.helperWidget;
    }
}
