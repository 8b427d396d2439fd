// Stands in for a renamed library type that the app module's NO_OP_CONSUMER takes and ignores; its library
// can't be told from the first commit, and no caller uses a member of it.
package mavericks.flow

class c0_2
