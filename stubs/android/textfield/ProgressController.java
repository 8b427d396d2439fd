// Stands in for a Material end icon delegate that toggles its state on click, as R8 kept it under
// this name.
package textfield;

public class ProgressController {
    public boolean checked;

    public void toggle() {
        checked = !checked;
    }
}
