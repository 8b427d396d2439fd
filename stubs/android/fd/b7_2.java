// Stands in for the configuration of Firebase Analytics' measurement service (obfuscated inside the app build; the served SDK names it otherwise).
package fd;

public class b7_2 {
    public boolean g0(String appId) {
        return false;
    }
}
