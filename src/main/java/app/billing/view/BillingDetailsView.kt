package app.billing.view

import app.base.view.BaseViewModel

/**
 * View of the billing details screen.
 */
interface BillingDetailsView : BaseViewModel
