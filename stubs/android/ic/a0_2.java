// Stands in for ExoPlayer's VideoSize (obfuscated inside the app build).
package ic;

public class a0_2 {
}
