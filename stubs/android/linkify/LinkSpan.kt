// Stands in for AndroidX core's LinkifyCompat link record: a found link's url, its range and its span.
package linkify

import android.text.style.URLSpan

class LinkSpan {
    var urlSpan: URLSpan? = null
    var url: String? = null
    var start = 0
    var end = 0
}
