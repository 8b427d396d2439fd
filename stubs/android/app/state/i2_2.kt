// Stands in for Compose Foundation's LegacyTextFieldState (internal there) as the obfuscated code reads it: its text delegate in a.
package app.state

class i2_2(@JvmField val a: TextDelegate)
