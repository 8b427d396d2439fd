// Stands in for Compose runtime's remember, whose inline body needs the Compose compiler: with no
// composition to keep the value in, the value is computed on each call.
package composeslots

fun <T> remember(calculation: () -> T): T = calculation()

fun <T> remember(key1: Any?, calculation: () -> T): T = calculation()

fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T = calculation()

fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T = calculation()

fun <T> remember(key1: Any?, key2: Any?, key3: Any?, key4: Any?, calculation: () -> T): T = calculation()
