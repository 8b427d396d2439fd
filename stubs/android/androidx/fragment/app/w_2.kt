// Stands in for the exception class that R8 merged from several libraries' exceptions, told apart by a kind number:
// it marks a place that the code does not expect to reach, such as the end of a collection that should never end.
package androidx.fragment.app

class w_2(val kind: Int) : RuntimeException("Unexpected end, kind $kind")
