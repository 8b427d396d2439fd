// Stands in for a renamed library enum of which the app module's NO_OP_CONSUMER returns the value No; its
// library can't be told from the first commit.
package mavericks.flow

enum class o_2 {
    No
}
