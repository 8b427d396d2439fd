// Stands in for Firebase components' Provider (obfuscated inside the app build): get() gives the provided value.
package ng;

public interface c_2 {
    Object get();
}
