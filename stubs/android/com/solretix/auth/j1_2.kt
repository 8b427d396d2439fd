// Stands in for the R8-merged accessor of Stripe UI core's type scale; f is its small label style.
package com.solretix.auth

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

class j1_2(@JvmField val f: TextStyle) {
    companion object {
        private val typography = j1_2(TextStyle(fontSize = 13.sp))

        @JvmStatic
        fun K(): j1_2 = typography
    }
}
