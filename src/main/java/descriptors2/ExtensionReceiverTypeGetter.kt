package descriptors2

object ExtensionReceiverTypeGetter : (zo.d_2) -> oq.a0_2 {
    /**
     * The !! throws NullPointerException when D() returns null.
     */
    override fun invoke(descriptor: zo.d_2): oq.a0_2 = descriptor.D()!!.type
}
