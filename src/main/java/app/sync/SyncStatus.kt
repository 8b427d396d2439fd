package app.sync

/**
 * The state of a recording, as the server reports it (type is the server's string) or as the app
 * keeps it for a recording that exists only on this device.
 */
enum class SyncStatus(val type: String) {
    /** Saved on the device, not uploaded yet. */
    DEFAULT("DEFAULT"),
    /** A local row whose audio file is no longer in Records/. */
    NOT_SYNCED("NOT_SYNCED"),
    UPLOADING("UPLOADING"),
    IN_CHECKOUT("IN_CHECKOUT"),
    PAYMENT_PENDING("PAYMENT_PENDING"),
    PAYMENT_CANCELED("PAYMENT_CANCELED"),
    OPEN("OPEN"),
    PERFECT_OPEN("PERFECT_OPEN"),
    BUSY("BUSY"),
    DONE("DONE"),
    ERROR("ERROR");

    companion object {
        /** The status of the given type; a type the app does not know counts as DEFAULT. */
        @JvmStatic
        fun fromType(type: String?): SyncStatus = entries.firstOrNull { it.type == type } ?: DEFAULT
    }
}
