/*
 * Starts a session by packing three strings into SessionArgs, wrapping them in a LaunchRequest and
 * handing that request to the launcher host's dispatcher.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

import connections.SessionArgs;
import connections.SessionLauncher;

import launcher.LaunchRequest;
import launcher.LauncherHost;

public final class SessionCreatorImpl implements SessionCreator {
    public final SessionLauncher sessionManager;

    public SessionCreatorImpl(SessionLauncher sessionLauncher) {
        this.sessionManager = sessionLauncher;
    }

    @Override
    public final void createSession(String str, String str2, String str3) {
        // Only the first two strings are null-checked; the third is passed through and may be
        // null.
        Intrinsics.checkNotNullParameter(str, "dordeVikSessionClientSecret");
        Intrinsics.checkNotNullParameter(str2, "publishableKey");
        SessionArgs params = new SessionArgs(str, str2, str3);

        SessionLauncher sessionManager = this.sessionManager;
        // The getClass calls throw NullPointerException if sessionManager or its host is null,
        // before any request is built.
        sessionManager.getClass();

        LauncherHost launcherHost = (LauncherHost) sessionManager.host;
        launcherHost.getClass();
        LaunchRequest launchRequest = new LaunchRequest(params);

        launcherHost.dispatcher.launch(launchRequest, null);
    }
}
