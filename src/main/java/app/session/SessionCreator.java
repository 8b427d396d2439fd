/*
 * Contract for starting a session from three strings.
 */
package app.session;

public interface SessionCreator {
    void createSession(String str, String str2, String str3);
}
