// Stands in for the resource of Glide (obfuscated inside the app build): a value and its release.
package t8;

public interface h0 {
    Object get();

    void e();
}
