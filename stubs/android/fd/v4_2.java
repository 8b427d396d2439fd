// Stands in for a consent task holder of Firebase Analytics' measurement service (obfuscated inside the app build; the served SDK names it otherwise).
package fd;

public class v4_2 {
    public y6_2 d;
}
