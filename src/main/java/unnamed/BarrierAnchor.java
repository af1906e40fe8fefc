/*
 * Resolves a barrier widget's position from the edges of the widgets it references. resolve must
 * run first: it picks the side from the barrier type, records each referenced widget's matching
 * edge anchor as a dependency of this anchor, and links the barrier's own two anchors on that axis
 * as dependents. apply then sets this anchor to the smallest or largest dependency value plus the
 * margin. updateSolverValues copies that result into solvedX or solvedY.
 */
package unnamed;

import java.util.ArrayList;

public final class BarrierAnchor extends WidgetConstraint {
    @Override
    public final boolean isSolved() {
        return false;
    }

    public BarrierAnchor(Widget widget) {
        super(widget);
    }

    @Override
    public final void apply(Linkable linkable) {
        Widget widget = this.widget;
        Barrier barrier = (Barrier) widget;
        int i3 = ((Barrier) widget).type;
        ResolutionAnchor resolutionAnchor = this.anchor;
        ArrayList<ResolutionAnchor> arrayList = resolutionAnchor.dependencies;
        int i4 = 0;
        // i5 tracks the smallest value and starts at -1 as a "none yet" mark, so the first
        // dependency always replaces it; i4 tracks the largest and starts at 0, so it never drops
        // below 0.
        int i5 = -1;
        for (ResolutionAnchor resolutionAnchor2 : arrayList) {
            int i6 = resolutionAnchor2.value;
            if (i5 == -1 || i6 < i5) {
                i5 = i6;
            }
            if (i4 < i6) {
                i4 = i6;
            }
        }
        // Types 0 and 2 take the smallest edge and the others the largest: for values 10, 40 and
        // 25 with margin 5, type 0 resolves to 15 and type 1 to 45. With no dependencies the
        // result is -1 or 0 plus the margin.
        if (i3 == 0 || i3 == 2) {
            resolutionAnchor.resolveTo(i5 + barrier.margin);
        } else {
            resolutionAnchor.resolveTo(i4 + barrier.margin);
        }
    }

    @Override
    public final void resolve() {
        Widget widget = this.widget;
        if (widget instanceof Barrier) {
            // The anchor is marked resolved before any dependency is added, for every type,
            // including types outside 0 to 3.
            this.anchor.resolved = true;
            Barrier barrier = (Barrier) widget;
            int i = barrier.type;
            boolean z = barrier.allowsGone;
            int i2 = 0;
            ArrayList arrayList = this.anchor.dependencies;
            if (i != 0) {
                if (i == 1) {
                    this.anchor.side = ResolutionAnchor.Side.RIGHT;
                    while (i2 < barrier.count) {
                        Widget widget2 = barrier.widgets[i2];
                        // A referenced widget whose visibility is 8 is left out unless allowsGone
                        // is set, so it neither feeds apply nor gets this anchor as a dependent.
                        if (z || widget2.visibility != 8) {
                            ResolutionAnchor resolutionAnchor = widget2.horizontal.end;
                            // Both directions are recorded: the widget edge lists this anchor as a
                            // dependent, and this anchor lists the edge as a dependency that apply
                            // reads.
                            resolutionAnchor.dependents.add(this.anchor);
                            arrayList.add(resolutionAnchor);
                        }
                        i2++;
                    }
                    addDependency(this.widget.horizontal.start);
                    addDependency(this.widget.horizontal.end);
                    return;
                } else if (i == 2) {
                    this.anchor.side = ResolutionAnchor.Side.TOP;
                    while (i2 < barrier.count) {
                        Widget widget3 = barrier.widgets[i2];
                        if (z || widget3.visibility != 8) {
                            ResolutionAnchor resolutionAnchor2 = widget3.vertical.start;
                            resolutionAnchor2.dependents.add(this.anchor);
                            arrayList.add(resolutionAnchor2);
                        }
                        i2++;
                    }
                    addDependency(this.widget.vertical.start);
                    addDependency(this.widget.vertical.end);
                    return;
                } else if (i == 3) {
                    this.anchor.side = ResolutionAnchor.Side.BOTTOM;
                    while (i2 < barrier.count) {
                        Widget widget4 = barrier.widgets[i2];
                        if (z || widget4.visibility != 8) {
                            ResolutionAnchor resolutionAnchor3 = widget4.vertical.end;
                            resolutionAnchor3.dependents.add(this.anchor);
                            arrayList.add(resolutionAnchor3);
                        }
                        i2++;
                    }
                    addDependency(this.widget.vertical.start);
                    addDependency(this.widget.vertical.end);
                    return;
                } else {
                    // Any other type leaves the side unset and adds no dependencies.
                    return;
                }
            }
            this.anchor.side = ResolutionAnchor.Side.LEFT;
            while (i2 < barrier.count) {
                Widget widget5 = barrier.widgets[i2];
                if (z || widget5.visibility != 8) {
                    ResolutionAnchor resolutionAnchor4 = widget5.horizontal.start;
                    resolutionAnchor4.dependents.add(this.anchor);
                    arrayList.add(resolutionAnchor4);
                }
                i2++;
            }
            addDependency(this.widget.horizontal.start);
            addDependency(this.widget.horizontal.end);
        }
    }

    @Override
    public final void reset() {
        this.cache = null;
        this.anchor.reset();
    }

    @Override
    public final void updateSolverValues() {
        Widget widget = this.widget;
        if (widget instanceof Barrier) {
            int i = ((Barrier) widget).type;
            // Types 0 and 1 use horizontal anchors in resolve, so they write solvedX; every other
            // type writes solvedY.
            if (i == 0 || i == 1) {
                this.widget.solvedX = this.anchor.value;
            } else {
                this.widget.solvedY = this.anchor.value;
            }
        }
    }

    /**
     * Links in both directions: the given anchor becomes a dependent of this anchor, and this
     * anchor becomes one of its dependencies.
     */
    public final void addDependency(ResolutionAnchor resolutionAnchor) {
        this.anchor.dependents.add(resolutionAnchor);
        resolutionAnchor.dependencies.add(this.anchor);
    }
}
