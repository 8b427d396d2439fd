// Stands in for the shrunk base class that the 3-D Secure SDK's URL helper extends (merged by the shrinker; none of its members are used here).
package h1;

public abstract class c_2 {
}
