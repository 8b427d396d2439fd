// Stands in for a task continuation of Firebase Crashlytics (obfuscated inside the app build; Crashlytics is not a dependency): it carries the task and the controller it works on.
package sf;

public class n_2 {
    public final Object b;
    public final int a;
    public final Object c;

    public n_2(Object b, int a, Object c) {
        this.b = b;
        this.a = a;
        this.c = c;
    }
}
