package descriptors2

object ReturnTypeGetter : (zo.d_2) -> oq.a0_2 {
    /**
     * The !! throws NullPointerException when returnType is null.
     */
    override fun invoke(descriptor: zo.d_2): oq.a0_2 = descriptor.returnType!!
}
