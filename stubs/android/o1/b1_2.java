// Stands in for a report passed to a sending task of Firebase Crashlytics (obfuscated inside the app build; Crashlytics is not a dependency).
package o1;

public class b1_2 {
}
