// Stands in for the options of Glide (obfuscated inside the app build).
package r8;

public class o_2 {
}
