package app.events

object EventTags {
    const val TAG = "RxBus"
}
