/*
 * Supplies fallback values through one zero-argument function class, where the integer id picks
 * the branch invoke() takes. Each id returns a fixed value, computes a fresh one per call (a time,
 * a paint, a factory), or throws IllegalStateException through error(). The companion holds one
 * instance per listed id for callers to share. invoke() reuses resolveReducedBranding() and
 * defaultTime() for several ids.
 */
package financial.providers

import defaults.ProviderDefaults
import factories.DefaultProviderFactory
import graphics.ColorValue
import java.util.Calendar
import kotlin.jvm.internal.Lambda
import app.theme2.LinkThemes
import paint.ColorPaint
import paint.NoPaint
import viewmodels.ViewModelProviderFactory

// Default-value lambdas; the id selects which value invoke() yields
class ProviderFactory(@JvmField val id: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Only ids 0 and 1 yield false; id 12, which invoke() also routes here, throws the
     * ReducedBranding error.
     */
    fun resolveReducedBranding(): Boolean {
        return when (id) {
            0 -> false
            1 -> false
            else -> error("No ReducedBranding provided")
        }
    }

    /**
     * Id 9 reads the clock through Calendar and every other id through System.currentTimeMillis();
     * nothing is cached, so each call gives the current epoch milliseconds.
     */
    fun defaultTime(): Long {
        return when (id) {
            9 -> Calendar.getInstance().timeInMillis
            else -> System.currentTimeMillis()
        }
    }

    override fun invoke(): Any? {
        val unit: Any? = Unit
        when (id) {
            0 -> return resolveReducedBranding()
            1 -> return resolveReducedBranding()
            2 -> return null
            3 -> {
                val color = ProviderDefaults.DEFAULT_COLOR
                // An unspecified default color yields the shared NoPaint instance instead of a
                // ColorPaint.
                return if (color != ColorValue.UNSPECIFIED) ColorPaint(color) else NoPaint.INSTANCE
            }
            4, 5, 6 -> return unit
            7 -> return "DEFAULT_TEST_TAG"
            8 -> return null
            9 -> return defaultTime()
            // Ids 10, 11, 13 and 14 have no fallback, so reading them throws with the message
            // shown.
            10 -> error("No ImageLoader provided")
            11 -> error("No NavHostController provided")
            12 -> return resolveReducedBranding()
            13 -> error("No DordeVikColors provided")
            14 -> error("no DordeVikTypography provided")
            15 -> return LinkThemes.DEFAULT
            16 -> return defaultTime()
            in 17..25 -> {
            }
            // The inner check always matches because id is 26, so each call returns a new
            // DefaultProviderFactory.
            26 -> return when (id) {
                26 -> DefaultProviderFactory()
                else -> ViewModelProviderFactory(PROVIDER_27, 0)
            }
            27 -> error("PaymentOptionsViewModel should already exist")
            28 -> {
                // Id is 28 here, so the else branch builds a ViewModelProviderFactory from
                // PROVIDER_27, whose own invoke() throws, and 0.
                val created: Any? = when (id) {
                    26 -> DefaultProviderFactory()
                    else -> ViewModelProviderFactory(PROVIDER_27, 0)
                }
                return created
            }
            else -> error("PaymentSheetViewModel should already exist")
        }
        // Ids 17 through 25 run the empty branch and arrive here, so they yield Unit like 4, 5 and
        // 6.
        return unit
    }

    companion object {
        @JvmField val PROVIDER_0 = ProviderFactory(0)
        @JvmField val PROVIDER_2 = ProviderFactory(2)
        @JvmField val PROVIDER_3 = ProviderFactory(3)
        @JvmField val PROVIDER_4 = ProviderFactory(4)
        @JvmField val PROVIDER_5 = ProviderFactory(5)
        @JvmField val PROVIDER_6 = ProviderFactory(6)
        @JvmField val PROVIDER_7 = ProviderFactory(7)
        @JvmField val PROVIDER_8 = ProviderFactory(8)
        @JvmField val PROVIDER_9 = ProviderFactory(9)
        @JvmField val PROVIDER_10 = ProviderFactory(10)
        @JvmField val PROVIDER_11 = ProviderFactory(11)
        @JvmField val PROVIDER_12 = ProviderFactory(12)
        @JvmField val PROVIDER_13 = ProviderFactory(13)
        @JvmField val PROVIDER_14 = ProviderFactory(14)
        @JvmField val PROVIDER_15 = ProviderFactory(15)
        @JvmField val PROVIDER_16 = ProviderFactory(16)
        @JvmField val PROVIDER_17 = ProviderFactory(17)
        @JvmField val PROVIDER_18 = ProviderFactory(18)
        @JvmField val PROVIDER_19 = ProviderFactory(19)
        @JvmField val PROVIDER_20 = ProviderFactory(20)
        @JvmField val PROVIDER_21 = ProviderFactory(21)
        @JvmField val PROVIDER_22 = ProviderFactory(22)
        @JvmField val PROVIDER_23 = ProviderFactory(23)
        @JvmField val PROVIDER_24 = ProviderFactory(24)
        @JvmField val PROVIDER_25 = ProviderFactory(25)
        @JvmField val PROVIDER_26 = ProviderFactory(26)
        @JvmField val PROVIDER_27 = ProviderFactory(27)
        @JvmField val PROVIDER_28 = ProviderFactory(28)
        @JvmField val PROVIDER_29 = ProviderFactory(29)
    }
}
