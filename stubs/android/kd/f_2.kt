// Stands in for Google Pay's IsReadyToPayRequest (play-services-wallet, not served here): it holds the
// request's JSON.
package kd

class f_2 {
    @JvmField
    var f: String? = null
}
