// Stands in for the app parameters of Firebase Analytics' measurement service (obfuscated inside the app build; the served SDK names it otherwise).
package fd;

public class f7_2 {
    public String a;
    public String v;
}
