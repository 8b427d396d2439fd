// Stands in for a Dagger subcomponent of the Stripe payments SDK's internal graph, which the
// shrunk build renamed; its providers only hand it on.
package sdk;

public interface SdkSubcomponent {
}
