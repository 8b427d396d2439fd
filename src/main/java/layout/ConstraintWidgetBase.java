/*
 * Holds one axis of a widget's layout solve: a start and an end ResolutionAnchor plus a
 * ResolutionDimension for size, with abstract apply, reset and resolvability hooks for subclasses.
 * linkTargets and connectAnchors build the dependency graph by listing each target on the node and
 * the node on each target. The lookup helpers map a ConstraintAnchor's target to a run anchor, and
 * resolveBetween sizes the run by its match mode, then places start and end using bias.
 */
package layout;

import widgets.ConstraintAnchor;
import widgets.ConstraintWidget;
import widgets.DimensionBehaviour;

public abstract class ConstraintWidgetBase implements BillingFragment
{
    public ConstraintWidget widget;
    public ConstraintWidgetContainer parent;
    public boolean resolved = false;
    public final ResolutionAnchor startAnchor;
    public final ResolutionAnchor endAnchor;
    public Placement placement;
    public DimensionBehaviour dimensionBehaviour;
    public final ResolutionDimension centerAnchor = new ResolutionDimension(this);
    /**
     * Selects how resolveBetween sizes a MATCH_CONSTRAINT run: 0 fills the available span, 1 caps
     * the desired size, 2 takes a percent of the parent, 3 follows the ratio; other values leave
     * it unresolved.
     */
    public int matchMode;
    public int offset = 0;

    public ConstraintWidgetBase(final ConstraintWidget widget)
    {
        this.startAnchor = new ResolutionAnchor(this);
        this.endAnchor = new ResolutionAnchor(this);
        this.placement = Placement.NONE;
        this.widget = widget;
    }

    public static void linkTargets(final ResolutionAnchor node, final ResolutionAnchor target, final int offset)
    {
        // Two-way link: the node lists target as a dependency and target lists node as a
        // dependent; a node linked twice keeps only the last offset.
        node.targets.add(target);
        node.offset = offset;
        target.dependents.add(node);
    }

    public final void connectAnchors(final ResolutionAnchor node, final ResolutionAnchor target, final int connectionType, final ResolutionDimension dimension) {
        // Besides target, the node also depends on this run's centerAnchor, and it is registered
        // as a dependent of target and of the supplied dimension, which need not be centerAnchor.
        node.targets.add(target);
        node.targets.add(this.centerAnchor);
        node.connectionType = connectionType;
        node.dimension = dimension;
        target.dependents.add(node);
        dimension.dependents.add(node);
    }

    public static ResolutionAnchor getOpposingAnchor(final ConstraintAnchor anchor) {
        final ConstraintAnchor target = anchor.mTarget;
        if (target == null) {
            return null;
        }

        // Cases follow the ordinal of the target anchor's type.
        final int typeOrdinal = target.mType.ordinal();

        final ConstraintWidget owner = target.mOwner;

        // Ordinals 1 and 3 map to the horizontal run's start and end, 2 and 4 to the vertical
        // run's start and end, and 5 to the vertical baseline; any other ordinal gives null.
        switch (typeOrdinal) {
            case 1:
                return owner.horizontalRun.startAnchor;
            case 3:
                return owner.horizontalRun.endAnchor;
            case 2:
                return owner.verticalRun.startAnchor;
            case 5:
                return owner.verticalRun.baseline;
            case 4:
                return owner.verticalRun.endAnchor;
            default:
                return null;
        }
    }

    public static ResolutionAnchor getAnchorTarget(final ConstraintAnchor anchor, final int orientation) {
        final ConstraintAnchor target = anchor.mTarget;
        if (target == null) {
            return null;
        }

        final ConstraintWidget owner = target.mOwner;

        // Unlike getOpposingAnchor, the run comes from orientation and not from the target type:
        // orientation 0 with a TOP target returns the horizontal run's startAnchor.
        final ConstraintWidgetBase run = (orientation == 0) ? owner.horizontalRun : owner.verticalRun;

        switch (target.mType) {
            case RIGHT:
            case BOTTOM:
                return run.endAnchor;
            case LEFT:
            case TOP:
                return run.startAnchor;
            default:
                return null;
        }
    }

    public abstract void applyHorizontal();

    public abstract void applyVertical();

    public abstract void reset();

    public final int clampDimension(final int size, final int orientation) {
        int result = size;
        if (orientation == 0) {
            final int maxWidth = this.widget.mMatchConstraintMaxWidth;

            // Raises size to the minimum first, then caps it by the maximum only when that maximum
            // is positive: size 50, min 80, max 0 gives 80; min 80, max 60, size 50 gives 60,
            // because the cap is applied last.
            int max = Math.max(widget.mMatchConstraintMinWidth, size);

            if (maxWidth > 0) {
                max = Math.min(maxWidth, max);
            }
            result = size;
            if (max != size) {
                result = max;
            }
        }
        else {
            final int maxHeight = this.widget.mMatchConstraintMaxHeight;

            int max = Math.max(widget.mMatchConstraintMinHeight, size);

            if (maxHeight > 0) {
                max = Math.min(maxHeight, max);
            }
            result = size;
            if (max != size) {
                return max;
            }
        }
        return result;
    }

    public long getCenterValue() {
        if (this.centerAnchor.resolved) {
            return centerAnchor.value;
        }
        return 0L;
    }

    public abstract boolean isResolvable();

    // Resolves the dimension and the start and end positions once both opposing anchors are resolved.
    public final void resolveBetween(final ConstraintAnchor startConstraint, final ConstraintAnchor endConstraint, final int orientation) {
        final ResolutionAnchor startTarget = getOpposingAnchor(startConstraint);
        final ResolutionAnchor endTarget = getOpposingAnchor(endConstraint);

        // Precondition: both constraints need targets that getOpposingAnchor maps to a run anchor,
        // since its result is dereferenced here. Until both anchors are resolved the call does
        // nothing.
        if (startTarget.resolved && endTarget.resolved) {
            int startPosition = startTarget.value + startConstraint.getMargin();
            int endPosition = endTarget.value - endConstraint.getMargin();
            // Example: a start target at 0 with margin 8 and an end target at 200 with margin 8
            // give startPosition 8, endPosition 192 and available 184.
            final int available = endPosition - startPosition;
            final ResolutionDimension centerAnchor = this.centerAnchor;

            final DimensionBehaviour dimensionBehaviour = this.dimensionBehaviour;

            final DimensionBehaviour matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT;

            // An already resolved size is kept; an unresolved run that is not MATCH_CONSTRAINT
            // returns at the next check.
            if (!centerAnchor.resolved) {
                if (dimensionBehaviour == matchConstraint) {
                    final int matchMode = this.matchMode;

                    if (matchMode != 0) {
                        if (matchMode == 1) {
                            // Mode 1 takes the clamped desired size but never more than the
                            // available span: desired 250 with available 184 and no bounds gives
                            // 184.
                            int size = Math.min(this.clampDimension(centerAnchor.desiredSize, orientation), available);
                            centerAnchor.resolve(size);
                        }
                        else if (matchMode != 2) {
                            if (matchMode == 3) {
                                final ConstraintWidget widget = this.widget;
                                final ConstraintWidgetBase horizontal = widget.horizontalRun;
                                // If both axes use ratio mode, neither can derive its size from
                                // the other, so the method stops without resolving.
                                if (horizontal.dimensionBehaviour == matchConstraint && horizontal.matchMode == 3 && widget.verticalRun.dimensionBehaviour == matchConstraint && widget.verticalRun.matchMode == 3) {
                                    return;
                                }

                                final ConstraintWidgetBase otherRun = (orientation == 0) ? widget.verticalRun : widget.horizontalRun;

                                final ResolutionDimension otherDimension = otherRun.centerAnchor;

                                if (!otherDimension.resolved) {
                                    return;
                                }

                                final float dimensionRatio = widget.mDimensionRatio;

                                int ratioSize;
                                // Vertical divides the width by the ratio and horizontal
                                // multiplies the height by it, each rounded half up: ratio 2.0
                                // with a resolved width of 100 gives a height of (int)(50 + 0.5) =
                                // 50.
                                if (orientation == 1) {
                                    ratioSize = (int)(otherDimension.value / dimensionRatio + 0.5f);
                                }
                                else {
                                    ratioSize = (int)(dimensionRatio * otherDimension.value + 0.5f);
                                }

                                centerAnchor.resolve(ratioSize);
                            }
                        }
                        else {
                            final ConstraintWidget widget = this.widget;

                            final ConstraintWidget parentWidget = widget.mParent;

                            // Percent mode needs a parent whose size on the same axis is resolved;
                            // otherwise it returns and the size stays unresolved.
                            if (parentWidget == null) {
                                return;
                            }

                            final ConstraintWidgetBase parentRun = (orientation == 0) ? parentWidget.horizontalRun : parentWidget.verticalRun;

                            final ResolutionDimension parentDimension = parentRun.centerAnchor;

                            if (!parentDimension.resolved) {
                                return;
                            }

                            float percent;
                            if (orientation == 0) {
                                percent = widget.mMatchConstraintPercentWidth;
                            }
                            else {
                                percent = widget.mMatchConstraintPercentHeight;
                            }

                            final int clamped = this.clampDimension((int)(parentDimension.value * percent + 0.5f), orientation);

                            centerAnchor.resolve(clamped);
                        }
                    }
                    else {
                        final int clamped = this.clampDimension(available, orientation);
                        centerAnchor.resolve(clamped);
                    }
                }
            }

            if (!centerAnchor.resolved) {
                return;
            }

            final ResolutionAnchor startAnchor = this.startAnchor;

            final ResolutionAnchor endAnchor = this.endAnchor;

            if (centerAnchor.value == available) {
                startAnchor.resolve(startPosition);
                endAnchor.resolve(endPosition);
                return;
            }

            final ConstraintWidget widget = this.widget;

            float bias;
            if (orientation == 0) {
                bias = widget.mHorizontalBiasPercent;
            }
            else {
                bias = widget.mVerticalBiasPercent;
            }

            // When both sides are constrained to the same anchor, the margins are dropped and the
            // widget is centered on that anchor whatever its bias.
            if (startTarget == endTarget) {
                startPosition = startTarget.value;
                endPosition = endTarget.value;
                bias = 0.5f;
            }

            // Start is the start position plus the leftover space scaled by bias, then rounded:
            // start 8, end 192, size 100 and bias 0.5 give (int)(8.5 + 42) = 50, and end becomes
            // 150.
            startAnchor.resolve((int)(startPosition + 0.5f + (endPosition - startPosition - centerAnchor.value) * bias));
            endAnchor.resolve(startAnchor.value + centerAnchor.value);
        }
    }
}
