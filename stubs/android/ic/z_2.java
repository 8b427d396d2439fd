// Stands in for ExoPlayer's VideoRendererEventListener (obfuscated inside the app build).
package ic;

public interface z_2 {
}
