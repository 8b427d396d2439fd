// Stands in for the Financial Connections session model that the shrunk build named c_2
// (financial-connections 20.47.3 is not served); a is its id.
package com.stripe.android.financialconnections.model

class c_2(@JvmField val a: String)
