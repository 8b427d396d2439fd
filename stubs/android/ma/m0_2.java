// Stands in for ExoPlayer's ExoPlayerImplInternal (obfuscated inside the app build): d() delivers a player message.
package ma;

import media.bundle.j2_2;

public class m0_2 {
    public static void d(j2_2 message) throws q_2 {
        if (message == null) {
            throw new q_2("No message to deliver");
        }
    }
}
