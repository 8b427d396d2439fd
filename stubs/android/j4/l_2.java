// Stands in for Room's InvalidationTracker.ObserverWrapper (obfuscated inside the app build).
package j4;

public class l_2 {
}
