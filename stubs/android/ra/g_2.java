// Stands in for ExoPlayer's DefaultDrmSessionManager.PreacquiredSessionReference (obfuscated inside the app build).
package ra;

public class g_2 {
    public Object a;
    public Object b;
    public boolean c;
    public h_2 d;
}
