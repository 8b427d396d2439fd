// Stands in for kotlinx.coroutines' internal Symbol, a named marker value, under the R8-merged name.
package androidx.emoji2.text

class u_2(val symbol: String, val kind: Int) {
    override fun toString(): String = "<$symbol>"
}
