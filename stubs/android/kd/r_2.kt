// Stands in for Google Pay's Wallet.WalletOptions (play-services-wallet, not served here).
package kd

import app.screen.q1_2

class r_2(builder: q1_2) {
    val environment = builder.environment
}
