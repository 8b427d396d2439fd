/*
 * Holds one token string, rejected at construction if null by a Kotlin check.
 */
package app.events;

import kotlin.jvm.internal.Intrinsics;

public final class AuthToken {
    public final String token;

    public AuthToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
    }
}
