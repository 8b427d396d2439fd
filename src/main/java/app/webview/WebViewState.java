package app.webview;

import runtime.SnapshotState;

import snapshots.StateList;

import app.provider.ComposeRuntimeUtils;

/**
 * Observable state for one WebView. Everything starts empty except content.
 */
public final class WebViewState {

    public final SnapshotState url;
    public final StateList errors;

    /**
     * WebDataContent
     */
    public final SnapshotState content;
    public final SnapshotState loadingState;
    public final SnapshotState title;
    public final SnapshotState favicon;


    public WebViewState(WebDataContent str) {
        this.url = ComposeRuntimeUtils.stateOf(null);
        this.content = ComposeRuntimeUtils.stateOf(str);
        // Starts as PageLoadInitializing. The clients move it to LoadingState on start and
        // progress, and to PageLoadFinished when the page ends.
        this.loadingState = ComposeRuntimeUtils.stateOf(PageLoadInitializing.INSTANCE);
        this.title = ComposeRuntimeUtils.stateOf(null);
        this.favicon = ComposeRuntimeUtils.stateOf(null);
        // Errors accumulate until the next onPageStarted clears them.
        this.errors = new StateList();

    }
}
