package address

internal class CountryFieldLoader(
    private val countryCode: String?,
    private val repository: AddressFieldRepository,
) {
    /**
     * Returns the country's fields, falling back to "ZZ" when the code is null or absent; null if
     * neither exists.
     */
    suspend fun load(): List<qm.w2_2>? {
        if (countryCode != null) {
            rr.a_2.X(repository.elementsByCountry)[countryCode]?.let { return it }
        }
        // Fall back to the fields stored under "ZZ"
        return rr.a_2.X(repository.elementsByCountry)["ZZ"]
    }
}
