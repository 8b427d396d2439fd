/*
 * A stateless Function0 that always returns 200, shared through one static instance.
 */
package app.ui3

public class ConstantTwoHundredProvider : Function0<Int> {

    override fun invoke(): Int {
        return 200
    }

    companion object {
        @JvmField
        public val instance: ConstantTwoHundredProvider = ConstantTwoHundredProvider()
    }
}
