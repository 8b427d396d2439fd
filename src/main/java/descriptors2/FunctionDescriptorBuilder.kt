/*
 * Acts as a function picked by kind: kinds 0 to 2 pass a pp.o_2 argument to describe and return
 * Unit, and other kinds prefix typeName to a String argument.
 */
package descriptors2

class FunctionDescriptorBuilder(
    private val typeName: String,
    private val kind: Int,
) : (Any?) -> Any? {

    fun describe(function: pp.o_2) {
        // Kind 0 calls c; kind 1 calls a, then b; other kinds call a twice, then b.
        when (kind) {
            0 -> function.c(typeName, pp.i_2.a)
            1 -> {
                function.a(typeName, pp.i_2.b)
                function.b(fq.c_2.BOOLEAN)
            }
            else -> {
                function.a(typeName, pp.i_2.b)
                function.a(typeName, pp.i_2.b)
                function.b(fq.c_2.BOOLEAN)
            }
        }
    }

    override fun invoke(argument: Any?): Any? =
        when (kind) {
            0, 1, 2 -> {
                describe(argument as pp.o_2)
                Unit
            }
            // Prefixes the given line with the type name
            else -> typeName + (argument as String)
        }
}
