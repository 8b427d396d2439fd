// Stands in for the consent types of Firebase Analytics' measurement service (obfuscated inside the app build; the served SDK names it otherwise).
package fd;

public enum c5_2 {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage"),
    AD_USER_DATA("ad_user_data"),
    AD_PERSONALIZATION("ad_personalization");

    public final String zze;

    c5_2(String name) {
        this.zze = name;
    }
}
