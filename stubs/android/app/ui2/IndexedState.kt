// Stands in for the state that app/ui2/ObjectFactory.kt makes, a renamed outside class missing from the first commit:
// it holds the index it is made with.
package app.ui2

class IndexedState(val index: Int)
