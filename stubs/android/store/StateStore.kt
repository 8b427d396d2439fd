// Stands in for the state store of a library's view model, which a selector reads values from.
package store

interface StateStore
