// Stands in for a stored user attribute of Firebase Analytics' measurement service (obfuscated inside the app build; the served SDK names it otherwise).
package fd;

public class c7_2 {
    public Object e;
}
