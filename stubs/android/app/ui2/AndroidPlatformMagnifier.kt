// Stands in for Compose Foundation's PlatformMagnifier type, which this package names PlatformMagnifier.
package app.ui2

typealias AndroidPlatformMagnifier = PlatformMagnifier
