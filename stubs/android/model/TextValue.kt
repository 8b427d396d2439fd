// Stands in for the text value that field/FieldUpdateLambda.kt hands to its dialog, a renamed outside class missing
// from the first commit.
package model

class TextValue(val value: String)
