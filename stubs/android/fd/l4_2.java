// Stands in for the app metadata store of Firebase Analytics' measurement service (obfuscated inside the app build; the served SDK names it otherwise).
package fd;

public class l4_2 {
    public Object M(String appId) {
        return null;
    }

    public boolean O(String appId, c5_2 type) {
        return false;
    }
}
