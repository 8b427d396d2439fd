/*
 * Stand-in for the backend's reference data and price rules (countries, sectors, speech models,
 * plans, VAT and the prices of automatic and human transcription). Prices are in euro cents.
 */
package stubs.backend

import java.util.Locale
import kotlin.math.ceil
import kotlin.math.roundToLong

object Catalog {
    /** The languages the interface of the app exists in; names are given in each. */
    val uiLanguages = listOf("de", "en", "fr", "es", "nl")

    /** Speech models: id, language, and whether it is one of the top models. */
    val models = listOf(
        Triple("nl-NL", "nl", true), Triple("en-GB", "en", true), Triple("en-US", "en", true),
        Triple("de-DE", "de", true), Triple("fr-FR", "fr", true), Triple("es-ES", "es", false),
        Triple("it-IT", "it", false), Triple("pt-PT", "pt", false), Triple("da-DK", "da", false),
        Triple("sv-SE", "sv", false), Triple("pl-PL", "pl", false)
    )

    /** Languages that human transcribers work in (perfect jobs). */
    private val perfectLanguages = setOf("nl", "en", "de", "fr", "es")

    val sectors = listOf(
        "EDUCATION" to "Education", "RESEARCH" to "Research", "MEDIA" to "Media and journalism",
        "LEGAL" to "Legal", "HEALTHCARE" to "Healthcare", "GOVERNMENT" to "Government",
        "BUSINESS" to "Business", "OTHER" to "Other"
    )

    /** VAT rates of the EU member states; the seller is established in the Netherlands. */
    private val euVat = mapOf(
        "AT" to 20, "BE" to 21, "BG" to 20, "HR" to 25, "CY" to 19, "CZ" to 21, "DK" to 25,
        "EE" to 22, "FI" to 25, "FR" to 20, "DE" to 19, "GR" to 24, "HU" to 27, "IE" to 23,
        "IT" to 22, "LV" to 21, "LT" to 21, "LU" to 17, "MT" to 18, "NL" to 21, "PL" to 23,
        "PT" to 23, "RO" to 19, "SK" to 23, "SI" to 22, "ES" to 21, "SE" to 25
    )
    private const val SELLER_COUNTRY = "NL"

    /** Shape of the national part of an EU VAT number, by its prefix (Greece uses EL). */
    private val vatFormats = mapOf(
        "AT" to "U\\d{8}", "BE" to "[01]\\d{9}", "BG" to "\\d{9,10}", "CY" to "\\d{8}[A-Z]",
        "CZ" to "\\d{8,10}", "DE" to "\\d{9}", "DK" to "\\d{8}", "EE" to "\\d{9}", "EL" to "\\d{9}",
        "ES" to "[A-Z0-9]\\d{7}[A-Z0-9]", "FI" to "\\d{8}", "FR" to "[A-HJ-NP-Z0-9]{2}\\d{9}",
        "HR" to "\\d{11}", "HU" to "\\d{8}", "IE" to "\\d{7}[A-W][A-I]?|\\d[A-Z+*]\\d{5}[A-W]",
        "IT" to "\\d{11}", "LT" to "\\d{9}|\\d{12}", "LU" to "\\d{8}", "LV" to "\\d{11}",
        "MT" to "\\d{8}", "NL" to "\\d{9}B\\d{2}", "PL" to "\\d{10}", "PT" to "\\d{9}",
        "RO" to "\\d{2,10}", "SE" to "\\d{12}", "SI" to "\\d{8}", "SK" to "\\d{10}"
    )

    class Plan(val code: String, val interval: String?, val fixedFee: Long, val hoursUsageFee: Long, val hoursIncluded: Long, val minimumMonths: Long, val names: Map<String, String>)

    val plans = listOf(
        Plan("AUTOMATIC_PAY_AS_YOU_GO", null, 0, 1500, 0, 0, mapOf("en" to "Pay as you go", "nl" to "Betalen per gebruik",
            "de" to "Nach Verbrauch", "fr" to "Paiement à l'usage", "es" to "Pago por uso")),
        Plan("AUTOMATIC_MONTHLY", "MONTH", 2900, 900, 3, 1, mapOf("en" to "Monthly", "nl" to "Maandelijks", "de" to "Monatlich", "fr" to "Mensuel", "es" to "Mensual")),
        Plan("AUTOMATIC_UNLIMITED", "MONTH", 9900, 0, 0, 12, mapOf("en" to "Unlimited", "nl" to "Onbeperkt", "de" to "Unbegrenzt", "fr" to "Illimité", "es" to "Ilimitado"))
    )

    fun plan(code: String?) = plans.firstOrNull { it.code == code }

    fun countries(language: String): List<Map<String, String>> {
        val locale = Locale(language.ifBlank { "en" })
        return Locale.getISOCountries().map { mapOf("countryCode" to it, "countryName" to Locale("", it).getDisplayCountry(locale)) }
            .sortedBy { it["countryName"] }
    }

    fun isCountry(code: String?) = code != null && code.uppercase() in Locale.getISOCountries()

    /** Language part of a model id or language tag: "en-GB" and "en" both give "en". */
    fun languageOf(code: String?): String? {
        val lang = code?.trim()?.lowercase()?.substringBefore('-')?.substringBefore('_')
        return lang?.takeIf { l -> models.any { it.second == l } }
    }

    fun modelJson(m: Triple<String, String, Boolean>): Map<String, Any?> {
        val names = uiLanguages.map { ui ->
            mapOf("translationId" to "${m.first}.$ui", "language" to ui, "text" to displayName(m.first, ui))
        }
        val descriptions = uiLanguages.map { ui ->
            mapOf("translationId" to "${m.first}.desc.$ui", "language" to ui,
                "text" to Locale.forLanguageTag(m.first).getDisplayCountry(Locale(ui)))
        }
        return mapOf(
            "modelId" to m.first, "type" to "ASR", "language" to m.second, "name" to names,
            "description" to descriptions, "sortKey" to uiLanguages.associateWith { displayName(m.first, it) },
            "disabled" to false
        )
    }

    private fun displayName(tag: String, ui: String) = Locale.forLanguageTag(tag).let {
        "${it.getDisplayLanguage(Locale(ui)).replaceFirstChar(Char::uppercase)} (${it.getDisplayCountry(Locale(ui))})"
    }

    /**
     * VAT the seller charges a buyer in the given country: the country's rate inside the EU, none
     * outside it, and none for a business elsewhere in the EU with a valid VAT number (reverse charge).
     */
    fun vatPercentage(country: String?, vatNumber: String?): Int {
        val rate = euVat[country?.uppercase()] ?: return 0
        if (country!!.uppercase() != SELLER_COUNTRY && !vatNumber.isNullOrBlank() && checkVat(vatNumber).second) return 0
        return rate
    }

    /** Splits a VAT number into its country and national part and tells whether its format is valid. */
    fun checkVat(vatNumber: String): Pair<String, Boolean> {
        val clean = vatNumber.uppercase().replace(Regex("[\\s.-]"), "")
        val prefix = clean.take(2)
        val format = vatFormats[prefix] ?: return prefix to false
        return prefix to Regex(format).matches(clean.drop(2))
    }

    fun withVat(net: Long, vat: Int) = (net * (100 + vat) / 100.0).roundToLong()

    /** Net price in cents per started minute of a human transcription. */
    private fun perfectRate(style: String, turnaround: String, transcriptionType: String): Long? {
        val base = when (style) { "cleanread" -> 150.0; "verbatim" -> 200.0; else -> return null }
        val speed = when (turnaround) { "FIVE_DAYS" -> 1.0; "TWO_DAYS" -> 1.5; "ONE_DAY" -> 2.0; else -> return null }
        val kind = when (transcriptionType) { "transcription" -> 1.0; "captions" -> 1.2; "translatedSubtitles" -> 2.0; else -> return null }
        return (base * speed * kind).roundToLong()
    }

    val styles = listOf("cleanread", "verbatim")
    val turnarounds = listOf("FIVE_DAYS", "TWO_DAYS", "ONE_DAY")

    fun minutes(seconds: Long) = maxOf(1L, ceil(seconds / 60.0).toLong())

    /** Net price of a human transcription, or null where none is offered (language or options). */
    fun perfectNet(seconds: Long, language: String?, style: String, turnaround: String, type: String): Long? {
        if (languageOf(language) !in perfectLanguages) return null
        return perfectRate(style, turnaround, type)?.let { it * minutes(seconds) }
    }
}
