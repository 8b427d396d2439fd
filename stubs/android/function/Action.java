// Stands in for a Compose click action (a no-argument function) as R8 kept it under this name.
package function;

public interface Action {
    void invoke();
}
