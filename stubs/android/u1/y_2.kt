// Stands in for a Compose text class that the shrunk build named u1.y_2 and that could not be told
// apart; its callers only pass it on.
package u1

class y_2
