// Stands in for ExoPlayer's AudioRendererEventListener.EventDispatcher (obfuscated inside the app build): b is its listener.
package r8;

public class i_2 {
    public Object b;
}
