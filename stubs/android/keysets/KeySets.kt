// Stands in for three renamed key sets of an outside library, missing from the first commit, that
// app/keys/KeyRegistry.java joins into one; which keys they hold can't be told from their callers, so each holds none.
package keysets

object DefaultKeys {
    @JvmField
    val ALL: Set<String> = emptySet()
}

object OptionalKeys {
    @JvmField
    val ALL: Set<String> = emptySet()
}

object CustomKeys {
    @JvmField
    val ALL: Set<String> = emptySet()
}
