// Stands in for the starter arguments of a Stripe payment sheet screen, which the shrunk build
// renamed; StarterArgsHolder only keeps them.
package starter;

public final class StarterArgs {
}
