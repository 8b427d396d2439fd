// Stands in for the remembered state of an event modifier, kept across recompositions.
package events

class EventState
