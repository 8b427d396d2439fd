/*
 * A stateless Function0 that always returns 90, shared through one static instance.
 */
package app.ui3

public class ConstantNinetyProvider : Function0<Int> {

    override fun invoke(): Int {
        return 90
    }

    companion object {
        @JvmField
        public val instance: ConstantNinetyProvider = ConstantNinetyProvider()
    }
}
