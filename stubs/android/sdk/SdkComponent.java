// Stands in for the Dagger component of the Stripe payments SDK's internal graph, which the shrunk
// build renamed; its holders only keep it.
package sdk;

public interface SdkComponent {
}
