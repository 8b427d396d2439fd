// Stands in for ExoPlayer's MediaPeriodId (obfuscated inside the app build): a is the period uid, a() tells whether it is an ad.
package pb;

public class z_2 {
    public Object a;
    public int adGroupIndex = -1;

    public boolean a() {
        return adGroupIndex != -1;
    }
}
