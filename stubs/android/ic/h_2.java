// Stands in for ExoPlayer's VideoRendererEventListener.EventDispatcher (obfuscated inside the app build): b is its listener.
package ic;

public class h_2 {
    public z_2 b;
}
