/*
 * Four placement choices for a run; ConstraintWidgetBase starts each run at NONE.
 */
package layout;

public enum Placement
{
    NONE,
    START,
    END,
    CENTER;
}
