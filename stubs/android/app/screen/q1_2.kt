// Stands in for Google Pay's Wallet.WalletOptions.Builder (play-services-wallet, not served here):
// it only keeps the environment it is given.
package app.screen

class q1_2 {
    var environment = 0

    fun a(environment: Int): q1_2 {
        this.environment = environment
        return this
    }
}
