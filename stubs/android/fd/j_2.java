// Stands in for the local store of Firebase Analytics' measurement service (obfuscated inside the app build; the served SDK names it otherwise).
package fd;

public class j_2 {
    public c7_2 n0(String appId, String name) {
        return null;
    }

    public Object r0(String appId) {
        return null;
    }
}
