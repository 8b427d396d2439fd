/*
 * Compose-observable state of one WebView: current URL, content, load state, title, favicon and
 * the errors of the current page. Every field uses structural equality, so writing a value equal
 * to the current one does not notify readers. Only content is given at construction; the load
 * state starts as PageLoadInitializing and the error list starts empty.
 */
package app.webview;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.runtime.SnapshotStateKt;

public final class WebViewState {

    public final MutableState url;
    public final SnapshotStateList errors;

    /**
     * WebDataContent
     */
    public final MutableState content;
    public final MutableState loadingState;
    public final MutableState title;
    public final MutableState favicon;


    public WebViewState(WebDataContent str) {
        this.url = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.content = SnapshotStateKt.mutableStateOf(str, SnapshotStateKt.structuralEqualityPolicy());
        this.loadingState = SnapshotStateKt.mutableStateOf(PageLoadInitializing.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
        this.title = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.favicon = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.errors = new SnapshotStateList();

    }
}
