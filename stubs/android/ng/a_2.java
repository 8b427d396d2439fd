// Stands in for Firebase components' Deferred.DeferredHandler (obfuscated inside the app build): told once the provider is available.
package ng;

public interface a_2 {
    void g(c_2 provider);
}
