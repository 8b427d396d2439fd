// Stands in for ExoPlayer's Timeline (obfuscated inside the app build): q() tells whether it is empty, h() fills in the period of a uid.
package media.bundle;

public abstract class w2_2 {
    public abstract boolean q();

    public abstract u2_2 h(Object periodUid, u2_2 period);
}
