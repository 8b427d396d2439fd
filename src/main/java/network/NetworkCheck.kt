package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.brinonor.BrinoNorApp

/**
 * Keeps track of whether the device has a network. BrinoNorApp registers networkCallback for the
 * default network at start; isOnline then follows it.
 */
object NetworkCheck {

    @Volatile
    @JvmStatic
    var isOnline = false

    val connectivityManager: ConnectivityManager?
        get() = BrinoNorApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            isOnline = true
        }

        override fun onLost(network: Network) {
            isOnline = false
        }
    }
}
