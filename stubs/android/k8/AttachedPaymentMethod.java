// Stands in for a vaulted payment method of Braintree Drop-in's vault manager (library code the app
// never creates).
package k8;

public class AttachedPaymentMethod {
}
