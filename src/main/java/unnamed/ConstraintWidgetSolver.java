/*
 * Measures layout widgets through a caller-supplied Measurer and applies container layouts.
 * measure copies a widget's size behaviors and size into one reused Measure, lets the Measurer
 * fill in the measured size and baseline, and then writes those back onto the widget. applyLayout
 * sets a container's size with its minimums held aside, then runs the solver's container layout.
 * collectMatchConstraints records which children size to their constraints.
 */
package unnamed;

import java.util.ArrayList;

public final class ConstraintWidgetSolver {

    public final LayoutWidgetContainer container;
    /**
     * Every measure call shares this one Measure, so a Measurer must read and write it within that
     * call, because the next call overwrites its fields.
     */
    public final Measure measureState = new Measure();
    public final ArrayList<LayoutWidget> matchConstraintWidgets =
            new ArrayList<>();

    public ConstraintWidgetSolver(LayoutWidgetContainer root) {
        this.container = root;
    }
    
    public interface Measurer {

        /**
         * After this returns, measuredWidth, measuredHeight, hasBaseline and baseline are copied
         * onto the widget and measuredChanged becomes measure's result.
         */
        void measure(LayoutWidget constraintWidget, Measure measure);

        void finishMeasures();
    }
    
    public static final class Measure {
        public LayoutWidget.SizeBehavior horizontalBehavior;
        public LayoutWidget.SizeBehavior verticalBehavior;
        public int width;

        public int height;

        public int measuredWidth;

        public int measuredHeight;

        public int baseline;

        public boolean hasBaseline;

        public boolean measuredChanged;

        public int measureFlags;
    }
    
    public final boolean measure(int optimizationLevel, Measurer measurer, LayoutWidget widget) {
        LayoutWidget.SizeBehavior horizontalBehavior = widget.dimensionBehaviors[0];
        LayoutWidget.SizeBehavior verticalBehavior = widget.dimensionBehaviors[1];
        int width = widget.getWidth();
        int height = widget.getHeight();

        Measure measureState = this.measureState;
        measureState.horizontalBehavior = horizontalBehavior;
        measureState.verticalBehavior = verticalBehavior;
        measureState.width = width;
        measureState.height = height;
        // measuredChanged starts false on each call, so the return value reflects only what this
        // Measurer call sets.
        measureState.measuredChanged = false;
        measureState.measureFlags = optimizationLevel;
        LayoutWidget.SizeBehavior matchConstraint = LayoutWidget.SizeBehavior.MATCH_CONSTRAINT;
        boolean horizontalMatchConstraint = measureState.horizontalBehavior == matchConstraint;
        boolean verticalMatchConstraint = measureState.verticalBehavior == matchConstraint;
        // A ratio only counts on an axis that is MATCH_CONSTRAINT and has a positive
        // dimensionRatio; a ratio of 0 leaves both behaviors as read.
        boolean horizontalUseRatio = horizontalMatchConstraint && widget.dimensionRatio > 0.0f;
        boolean verticalUseRatio = verticalMatchConstraint && widget.dimensionRatio > 0.0f;
        // When such an axis also has resolved default 4, it goes to the Measurer as FIXED,
        // together with the widget's current width or height.
        if (horizontalUseRatio && widget.resolvedMatchConstraintDefaults[0] == 4) {
            measureState.horizontalBehavior = LayoutWidget.SizeBehavior.FIXED;
        }
        if (verticalUseRatio && widget.resolvedMatchConstraintDefaults[1] == 4) {
            measureState.verticalBehavior = LayoutWidget.SizeBehavior.FIXED;
        }

        measurer.measure(widget, measureState);

        // The results go back onto the widget whether or not measuredChanged was set.
        widget.setWidth(measureState.measuredWidth);
        widget.setHeight(measureState.measuredHeight);
        widget.hasBaseline = measureState.hasBaseline;
        widget.setBaselineDistance(measureState.baseline);

        // measureFlags holds optimizationLevel only while the Measurer runs and is 0 between
        // calls.
        measureState.measureFlags = 0;

        return measureState.measuredChanged;
    }
    
    public final void applyLayout(LayoutWidgetContainer layoutWidget, int optimizationLevel, int x, int y) {
        int startPaddingX = layoutWidget.minWidth;
        int startPaddingY = layoutWidget.minHeight;

        // The minimums are zeroed while width and height are set, then restored with negative
        // values clamped to 0: a saved minWidth of -5 comes back as 0, and 40 stays 40.
        layoutWidget.minWidth = 0;
        layoutWidget.minHeight = 0;
        layoutWidget.setWidth(x);
        layoutWidget.setHeight(y);

        if (startPaddingX < 0) {
            layoutWidget.minWidth = 0;
        } else {
            layoutWidget.minWidth = startPaddingX;
        }

        if (startPaddingY < 0) {
            layoutWidget.minHeight = 0;
        } else {
            layoutWidget.minHeight = startPaddingY;
        }

        // Layout runs on the solver's own container with the given level, not on the layoutWidget
        // argument.
        container.optimizationLevel = optimizationLevel;
        container.layout();
    }
    
    public final void collectMatchConstraints(LayoutWidgetContainer layoutWidget) {
        // The list is rebuilt from scratch, so it only holds children of the last container passed
        // in; a child counts when either axis is MATCH_CONSTRAINT.
        matchConstraintWidgets.clear();
        int widgets = layoutWidget.children.size();

        // Collect all widgets that have match_constraints
        for (int i = 0; i < widgets; i++) {
            LayoutWidget widget = layoutWidget.children.get(i);
            if (widget.dimensionBehaviors[0] == LayoutWidget.SizeBehavior.MATCH_CONSTRAINT ||
                    widget.dimensionBehaviors[1] == LayoutWidget.SizeBehavior.MATCH_CONSTRAINT) {
                matchConstraintWidgets.add(widget);
            }
        }

        // Marks the dependency graph for remeasure even when no child matched.
        layoutWidget.dependencyGraph.needsRemeasure = true;
    }
}
