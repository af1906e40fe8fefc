/*
 * Builds a horizontal chain over the references of this LayoutTask and writes the result into the
 * constraint objects from state.constraints. Each reference's start is linked to the previous
 * reference's end, and the previous end to it. The first start and the last end are anchored to
 * configured targets or to the parent. Targets are tried in a fixed order, start before left and
 * end before right, each with its matching margin and gone margin. When no target is set, parent
 * key 0 is used with per-key pre or post margins. Weights go on each reference, and bias and chain
 * style on the first.
 */
package unnamed;

import java.util.HashMap;

public final class TextSpanApplier extends LayoutTask {

    public TextSpanApplier(LayoutEngine layoutEngine, LayoutEngine.LayoutConfig layoutConfig) {
        super(layoutEngine, layoutConfig);
    }

    @Override
    public final void apply() {
        // Key 0, held as parentId, is the fallback anchor on both ends of the chain.
        Integer parentId = 0;
        LayoutNode2 previous = null;
        LayoutNode2 first = null;
        // Every reference is cleared before any linking starts, so horizontal links from an
        // earlier apply do not survive into this one.
        for(Object key: this.references) {
            this.state.constraints(key).clearHorizontal();
        }

        for(Object key: this.references) {
            LayoutNode2 reference = this.state.constraints(key);
            // Only the first reference takes the start anchor, tried as startToStart, startToEnd,
            // leftToLeft, leftToRight, then the parent.
            if(first == null) {
                Object startStartTarget = startToStart;
                if(startStartTarget != null) {
                    reference.startToStart(startStartTarget);
                    reference.margin(marginStart).marginGone(marginStartGone);
                }
                else {
                    Object startEndTarget = startToEnd;
                    if(startEndTarget != null) {
                        // The connection kind and target are set directly here, then the same
                        // margin and gone-margin calls follow as in the other branches.
                        reference.lastConnection = LayoutEngine.Direction.START_TO_END;
                        reference.startToEndTarget = startEndTarget;
                        reference.margin(marginStart).marginGone(marginStartGone);
                    }
                    else {
                        Object leftLeftTarget = leftToLeft;
                        if(leftLeftTarget != null) {
                            // A left-to-left target is attached with startToStart, and a
                            // left-to-right target below with START_TO_END, each using the left
                            // margins instead of the start margins.
                            reference.startToStart(leftLeftTarget);
                            reference.margin(marginLeft).marginGone(marginLeftGone);
                        }
                        else {
                            Object leftRightTarget = leftToRight;
                            if(leftRightTarget != null) {
                                reference.lastConnection = LayoutEngine.Direction.START_TO_END;
                                reference.startToEndTarget = leftRightTarget;
                                reference.margin(marginLeft).marginGone(marginLeftGone);
                            }
                            else {
                                // With no start target set, the first reference attaches to the
                                // parent, using the pre margins looked up by the string of its
                                // key.
                                String s = reference.key.toString();
                                reference.startToStart(parentId);
                                reference.marginOf(preMargin(s)).marginGoneOf(preGoneMargin(s));
                            }
                        }
                    }
                }

                // first is set only once, so later iterations skip this anchor block.
                first = reference;
            }

            // Each pair is linked both ways. Example: keys a, b, c give a.end to b and b.start to
            // a, then b.end to c and c.start to b. The earlier item of each pair uses its post
            // margins, and the later one its pre margins.
            if(previous != null) {
                String s1 = previous.key.toString();
                String s2 = reference.key.toString();
                Object referenceKey = reference.key;
                previous.lastConnection = LayoutEngine.Direction.END_TO_START;
                previous.endToStartTarget = referenceKey;
                previous.marginOf(postMargin(s1)).marginGoneOf(postGoneMargin(s1));
                Object previousKey = previous.key;
                reference.lastConnection = LayoutEngine.Direction.START_TO_END;
                reference.startToEndTarget = previousKey;
                reference.marginOf(preMargin(s2)).marginGoneOf(preGoneMargin(s2));
            }

            String name = key.toString();
            HashMap<String, Float> weights = this.weights;
            // -1 marks a missing weight, so a stored weight of exactly -1 is treated the same as
            // no entry.
            float f = weights.containsKey(name) ? weights.get(name).floatValue() : -1f;
            if(f != -1f) {
                reference.horizontalWeight = f;
            }

            previous = reference;
        }

        // After the loop, previous is the last reference. Its end is anchored by endToStart,
        // endToEnd, rightToLeft or rightToRight, in that order, falling back to the parent with
        // post margins. With no references at all, nothing is linked.
        if(previous != null) {
            Object endStartTarget = endToStart;
            if(endStartTarget != null) {
                previous.lastConnection = LayoutEngine.Direction.END_TO_START;
                previous.endToStartTarget = endStartTarget;
                previous.margin(marginEnd).marginGone(marginEndGone);
            }
            else {
                Object endEndTarget = endToEnd;
                if(endEndTarget != null) {
                    previous.endToEnd(endEndTarget);
                    previous.margin(marginEnd).marginGone(marginEndGone);
                }
                else {
                    Object rightLeftTarget = rightToLeft;
                    if(rightLeftTarget != null) {
                        previous.lastConnection = LayoutEngine.Direction.END_TO_START;
                        previous.endToStartTarget = rightLeftTarget;
                        previous.margin(marginRight).marginGone(marginRightGone);
                    }
                    else {
                        Object rightRightTarget = rightToRight;
                        if(rightRightTarget != null) {
                            previous.endToEnd(rightRightTarget);
                            previous.margin(marginRight).marginGone(marginRightGone);
                        }
                        else {
                            String s3 = previous.key.toString();
                            previous.endToEnd(parentId);
                            previous.marginOf(postMargin(s3)).marginGoneOf(postGoneMargin(s3));
                        }
                    }
                }
            }
        }

        // Bias and chain style go only on the first reference; an empty chain gets neither.
        if(first != null) {
            float f1 = this.bias;
            // The bias is written only when it differs from 0.5, so a chain bias of 0.5 leaves the
            // reference's bias untouched.
            if(f1 != 0.5f) {
                first.horizontalBias = f1;
            }

            // Ordinals 0, 1 and 2 set the style with the same number; any other ordinal leaves the
            // style unchanged.
            int ordinal = chainStyle.ordinal();
            if(ordinal == 0) {
                first.horizontalChainStyle = 0;
                return;
            }

            if(ordinal == 1) {
                first.horizontalChainStyle = 1;
                return;
            }

            if(ordinal == 2) {
                first.horizontalChainStyle = 2;
            }
        }
    }
}
