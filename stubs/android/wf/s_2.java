// Stands in for the data collection switch of Firebase Crashlytics (obfuscated inside the app build; Crashlytics is not a dependency).
package wf;

public class s_2 {
    public m_2.Result f = new m_2.Result();
}
