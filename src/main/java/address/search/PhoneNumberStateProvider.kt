package address.search

internal object PhoneNumberStateProvider : () -> Any {

    /**
     * The three names and null slots must match PhoneNumberState.values() in count and order.
     */
    override fun invoke(): Any = zm.b_2.k0(
        "com.stripe.android.uicore.elements.PhoneNumberState",
        PhoneNumberState.values(),
        arrayOf("hidden", "optional", "required"),
        arrayOf<Array<Annotation>?>(null, null, null),
    )
}
