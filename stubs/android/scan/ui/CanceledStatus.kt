// Stands in for the "canceled" result object of the Stripe sheet results that the scan package's
// serializers read (its library is not served); it carries no data.
package scan.ui

object CanceledStatus
