// Stands in for a chained named entry of a library inside the app build: b is its name, d the next
// entry.
package pb;

public class c_2 {
    public Object b;
    public Object d;
}
