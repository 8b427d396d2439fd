package app.sync

/**
 * The state of a recording, kept in the Recording row's status column and sent by the backend as
 * the record's status. [type] is the stored text.
 */
enum class SyncStatus(val type: String) {
    DEFAULT("DEFAULT"),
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
        /**
         * The status stored under [type]; an unknown or missing one counts as DEFAULT.
         */
        @JvmStatic
        fun fromType(type: String?): SyncStatus = entries.firstOrNull { it.type == type } ?: DEFAULT
    }
}
