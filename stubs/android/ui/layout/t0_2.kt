// Stands in for the Compose layout receiver scope that the shrunk build named ui.layout.t0_2; it
// could not be told which scope it was. Callers only pass no-op blocks with it as receiver.
package ui.layout

class t0_2
