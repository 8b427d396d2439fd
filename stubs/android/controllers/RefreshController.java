// Stands in for a Stripe Financial Connections controller that reloads its pane's data (the library
// is not served); callers only ask it to refresh.
package controllers;

public interface RefreshController {
    void refresh();
}
