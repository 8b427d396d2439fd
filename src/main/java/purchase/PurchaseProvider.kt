package purchase

/**
 * A screen that owns the Play billing client and receives its purchase updates.
 */
interface PurchaseProvider
