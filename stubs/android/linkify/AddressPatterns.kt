// Stands in for the patterns of the platform's postal address finder (US addresses), used before API 28.
package linkify

import java.util.regex.Pattern

object AddressPatterns {
    /** A state's zip prefixes: low..high, plus two single exceptions (-1 when none). */
    class ZipRange(val low: Int, val high: Int, val exception1: Int, val exception2: Int)

    val houseNumberPattern: Pattern = Pattern.compile("(?:one|\\d+([a-z](?=[^a-z]|$)|st|nd|rd|th)?)(?:-(?:one|\\d+([a-z](?=[^a-z]|$)|st|nd|rd|th)?))*(?=[,\"'\\s]|$)", Pattern.CASE_INSENSITIVE)

    val wordPattern: Pattern = Pattern.compile("[^,*\u2022\"'\\s]+(?=[,*\u2022\"'\\s]|$)", Pattern.CASE_INSENSITIVE)

    /**
     * Far fewer street types than the platform's finder, which also takes alley and many more.
     */
    val streetTypePattern: Pattern = Pattern.compile("(?:ave|avenue|blvd|boulevard|cir|circle|ct|court|dr|drive|hwy|highway|ln|lane|pkwy|parkway|pl|place|rd|road|sq|square|st|street|ter|terrace|way)(?=[,*\u2022\"'\\s]|$)", Pattern.CASE_INSENSITIVE)

    // One group per state, in the order of zipRanges.
    private val states = listOf("al", "ak", "az", "ar", "ca", "co", "ct", "de", "dc", "fl", "ga", "hi", "id", "il", "in", "ia", "ks", "ky", "la", "me", "md", "ma", "mi", "mn", "ms", "mo", "mt", "ne", "nv", "nh", "nj", "nm", "ny", "nc", "nd", "oh", "ok", "or", "pa", "ri", "sc", "sd", "tn", "tx", "ut", "vt", "va", "wa", "wv", "wi", "wy")

    /**
     * Only two-letter codes here; the platform's finder also takes full state names and
     * territories.
     */
    val statePattern: Pattern = Pattern.compile(states.joinToString("|", "(?:", ")(?=[,*\u2022\"'\\s]|$)") { "($it)" }, Pattern.CASE_INSENSITIVE)

    val zipCodePattern: Pattern = Pattern.compile("(?:\\d{5}(?:-\\d{4})?)(?=[,*\u2022\"'\\s]|$)", Pattern.CASE_INSENSITIVE)

    val zipRanges: Array<ZipRange> =
        arrayOf(
            ZipRange(35, 36, -1, -1), ZipRange(99, 99, -1, -1), ZipRange(85, 86, -1, -1), ZipRange(71, 72, -1, -1),
            ZipRange(90, 96, -1, -1), ZipRange(80, 81, -1, -1), ZipRange(6, 6, -1, -1), ZipRange(19, 19, -1, -1),
            ZipRange(20, 20, -1, -1), ZipRange(32, 34, -1, -1), ZipRange(30, 31, 39, -1), ZipRange(96, 96, -1, -1),
            ZipRange(83, 83, -1, -1), ZipRange(60, 62, -1, -1), ZipRange(46, 47, -1, -1), ZipRange(50, 52, -1, -1),
            ZipRange(66, 67, -1, -1), ZipRange(40, 42, -1, -1), ZipRange(70, 71, -1, -1), ZipRange(3, 4, -1, -1),
            ZipRange(20, 21, -1, -1), ZipRange(1, 2, 5, -1), ZipRange(48, 49, -1, -1), ZipRange(55, 56, -1, -1),
            ZipRange(38, 39, -1, -1), ZipRange(63, 65, -1, -1), ZipRange(59, 59, -1, -1), ZipRange(68, 69, -1, -1),
            ZipRange(88, 89, -1, -1), ZipRange(3, 3, -1, -1), ZipRange(7, 8, -1, -1), ZipRange(87, 88, 86, -1),
            ZipRange(10, 14, 0, 6), ZipRange(27, 28, -1, -1), ZipRange(58, 58, -1, -1), ZipRange(43, 45, -1, -1),
            ZipRange(73, 74, -1, -1), ZipRange(97, 97, -1, -1), ZipRange(15, 19, -1, -1), ZipRange(2, 2, -1, -1),
            ZipRange(29, 29, -1, -1), ZipRange(57, 57, -1, -1), ZipRange(37, 38, -1, -1), ZipRange(75, 79, 87, 88),
            ZipRange(84, 84, -1, -1), ZipRange(5, 5, -1, -1), ZipRange(20, 24, -1, -1), ZipRange(98, 99, -1, -1),
            ZipRange(24, 26, -1, -1), ZipRange(53, 54, -1, -1), ZipRange(82, 83, -1, -1),
        )

    /** A house number has at most five digits and, when it has an ordinal suffix, the right one. */
    fun isValidHouseNumber(houseNumber: String): Boolean {
        val digits = houseNumber.takeWhile { it.isDigit() }
        // Counts leading digits only; the platform counts all, so 12-3456 passes here, not there.
        if (digits.length > 5) return false
        val suffix = houseNumber.substring(digits.length).lowercase()
        // 0th passes here, though the platform's finder rejects it.
        if (suffix.length != 2 || digits.isEmpty()) return true
        val n = digits.toInt()
        val expected =
            when {
                n % 100 in 11..13 -> "th"
                n % 10 == 1 -> "st"
                n % 10 == 2 -> "nd"
                n % 10 == 3 -> "rd"
                else -> "th"
            }
        return suffix == expected
    }
}
