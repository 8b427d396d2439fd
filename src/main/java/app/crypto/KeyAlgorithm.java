/*
 * Two algorithm names whose toString returns the stored string; for example, RSA gives "RSA".
 */
package app.crypto;

public enum KeyAlgorithm {
    EC("EC"),
    RSA("RSA");
    
    private final String key;

    private KeyAlgorithm(String str) {
        this.key = str;
    }

    @Override
    public String toString() {
        return this.key;
    }
}
