// Stands in for Room's MultiInstanceInvalidationClient (obfuscated inside the app build): b is its invalidation tracker.
package j4;

public class r_2 {
    public m_2 b = new m_2();
}
