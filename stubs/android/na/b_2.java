// Stands in for ExoPlayer's AnalyticsListener.EventTime (obfuscated inside the app build).
package na;

public class b_2 {
}
