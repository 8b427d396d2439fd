// Stands in for Room's InvalidationTracker.Observer (obfuscated inside the app build).
package j4;

public class o_2 {
}
