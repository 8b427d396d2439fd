/*
 * Stand-in for the app's backend: the HTTP API of api/ApiService.kt under BuildConfig.BASE_URL
 * (http://127.0.0.1:PORT/api/), with v2/refresh-token, the v1 login and the export downloads,
 * and for the live-transcription websocket (ws://127.0.0.1:PORT/real-time/, LiveSession.kt), on
 * this machine only. State lives in memory: accounts and their tokens, upload batches, recordings
 * with their audio, jobs, payment intents, invoices and the e-mails the server sent.
 *
 * Payments can't be taken here: payment intents stay unpaid, PayPal and Google Play receipts are
 * answered unpaid, and new accounts start with no credit. Only test code may mark a payment paid
 * or grant credit (markPaid, grantCredit, allowManualInvoice).
 *
 * Run alone: stubs.backend.BackendServerKt [port] (default 8089) prints the two URLs.
 */
package stubs.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import okio.buffer
import okio.source
import java.net.InetAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

/**
 * Serves a backend API from one in-memory process, one request at a time. handle is synchronized:
 * it turns each request into a Call, which reads the body once and parses JSON or form fields only
 * when asked, then routes it by path. Unknown or invalid input throws ApiError, which becomes a
 * JSON error body with that status. Paths outside route's public list need an unexpired access
 * token from issue. A recording goes through these steps: a batch id, then addAudio's Records,
 * then PAYMENT_PENDING jobs, then jobs opened by credit or by a paid intent in initiatePayment,
 * then startTranscription, which fills the transcript that the exports read.
 */
class ApiError(val code: Int, message: String) : Exception(message)

fun newId(): String = UUID.randomUUID().toString().replace("-", "")
private val random = SecureRandom()
private fun secret() = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }
private fun now() = System.currentTimeMillis()
private fun fail(code: Int, message: String): Nothing = throw ApiError(code, message)
private fun String?.need(what: String) = this?.trim()?.takeIf { it.isNotEmpty() } ?: fail(400, "$what is required")
private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

class Account(val id: String, val email: String, var password: String) {
    var userName = email; var firstName = ""; var lastName = ""; var countryCode = ""; var sectorCode = ""
    var language = "en"; var phone = ""; var company = ""; var userType = "CONSUMER"
    var emailValidated = false; var availableSeconds = 0L; var unlimited = false; var allowManualInvoice = false
    val privileges = linkedSetOf<String>(); val pushTokens = linkedSetOf<String>()
    var billingCountry: String? = null; var vatNumber: String? = null; var confirmToken: String? = null
    var intendedUse = ""; var intendedHours = ""
}

class Login(val user: Account) { var access = ""; var refresh = ""; var accessExpires: Instant = Instant.EPOCH; var refreshExpires: Instant = Instant.EPOCH }

class Job(val type: String, val style: String?, val turnaround: String?, val burnIn: Boolean, var status: String, val priceCents: Long) {
    val id = newId(); var deadline: Long? = null
}

class Record(val owner: Account, val batch: String, var fileName: String, val contentType: String, val bytes: ByteArray, val modelId: String, val speakers: Int, val transcriptionType: String) {
    val id = newId(); val created = now(); val audio = AudioDecoder.decode(bytes)
    val seconds = ceil(audio.seconds).toLong(); val language = Catalog.languageOf(modelId)!!
    var notes = ""; var status = "IN_CHECKOUT"; var job: Job? = null; var transcript: JsonObject? = null
    var finished: Long? = null; var errorMsg: String? = null
}

class PaymentIntent(val owner: Account, val batch: String?, val jobType: String, val amountCents: Long, val hours: Int?, val planCode: String?) {
    val id = "pi_" + secret().take(24); val clientSecret = "${id}_secret_${secret()}"; var status = "requires_payment_method"
}

class Invoice(val id: String, val owner: Account, val batch: String, val amountCents: Long)
class Mail(val to: String, val subject: String, val body: String)

class BackendServer {
    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    private val server = MockWebServer()
    private val started = now()

    /** Lifetimes of the tokens v2/token hands out; tests may shorten them. */
    var accessTokenLifetime: Duration = Duration.ofHours(1)
    var refreshTokenLifetime: Duration = Duration.ofDays(30)
    /** Keep-alive settings sent to each websocket client. */
    var keepAliveIntervalMs = 10_000L
    var keepAliveAttempts = 3

    private val accounts = LinkedHashMap<String, Account>()
    private val logins = HashMap<String, Login>()
    private val refreshes = HashMap<String, Login>()
    private val sessions = HashMap<String, Account>()
    private val batches = HashMap<String, Account>()
    private val records = LinkedHashMap<String, Record>()
    private val intents = ArrayList<PaymentIntent>()
    private val downloads = HashMap<String, Triple<ByteArray, String, String>>()
    val invoices = ArrayList<Invoice>()
    /** E-mails sent: the welcome mail with its confirmation link, the password reset mail. */
    val outbox = ArrayList<Mail>()

    val baseUrl get() = "http://127.0.0.1:${server.port}/api/"
    val socketUrl get() = "ws://127.0.0.1:${server.port}/real-time/"

    fun start(port: Int = 0) {
        server.dispatcher = object : Dispatcher() { override fun dispatch(request: RecordedRequest) = handle(request) }
        server.start(InetAddress.getByName("127.0.0.1"), port)
    }

    fun shutdown() = server.shutdown()

    // Test hooks: the server itself never marks a payment paid nor grants credit.
    @Synchronized fun grantCredit(email: String, seconds: Long) { account(email).availableSeconds += seconds }
    /** Marks the user's unpaid payment intents paid, as the payment provider would; returns how many. */
    @Synchronized fun markPaid(email: String) = intents.filter { it.owner === account(email) && it.status == "requires_payment_method" }.onEach { it.status = "succeeded" }.size
    @Synchronized fun allowManualInvoice(email: String, allowed: Boolean) { account(email).allowManualInvoice = allowed }

    private fun account(email: String) = accounts[email.lowercase()] ?: throw IllegalArgumentException("No account $email")

    @Synchronized fun sessionUser(key: String?): Account? = sessions[key]

    private inner class Call(val req: RecordedRequest) {
        val url = req.requestUrl!!
        val path = url.encodedPath.replace(Regex("/+"), "/").removePrefix("/").removePrefix("api/")
        val body: ByteArray = req.body.readByteArray()
        val type = req.getHeader("Content-Type") ?: ""
        val json: JsonObject by lazy {
            if (body.isEmpty()) JsonObject() else runCatching { JsonParser.parseString(String(body)).asJsonObject }.getOrElse { fail(400, "Malformed JSON body") }
        }
        val form: Map<String, String> by lazy {
            if (!type.startsWith("application/x-www-form-urlencoded")) emptyMap()
            else String(body).split('&').filter { it.isNotEmpty() }.associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        }
        val token get() = req.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
        fun param(name: String) = url.queryParameter(name) ?: form[name] ?: if (type.contains("json")) json.str(name) else null
        fun need(name: String) = param(name).need(name)
        fun flag(name: String) = param(name)?.toBoolean() ?: true
        // An empty number is one not given: the default answers for it.
        fun int(name: String, default: Int) = param(name)?.takeIf { it.isNotEmpty() }?.let { it.toIntOrNull() ?: fail(400, "$name must be a number") } ?: default
    }

    @Synchronized
    private fun handle(request: RecordedRequest): MockResponse {
        while (server.takeRequest(0, TimeUnit.NANOSECONDS) != null) Unit // recorded requests are not kept
        val c = Call(request)
        return try {
            if (!c.path.startsWith("real-time")) route(c)
            else if (request.getHeader("Upgrade").equals("websocket", true)) MockResponse().withWebSocketUpgrade(LiveSession(this))
            else fail(400, "Websocket upgrade expected")
        } catch (e: ApiError) {
            val reason = mapOf(400 to "Bad Request", 401 to "Unauthorized", 402 to "Payment Required", 403 to "Forbidden", 404 to "Not Found", 409 to "Conflict")[e.code]
            json(mapOf("timestamp" to now(), "status" to e.code, "error" to reason, "message" to e.message, "path" to "/api/${c.path}"), e.code)
        }
    }

    private fun json(body: Any?, code: Int = 200) = MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))
    private fun message(text: String) = json(mapOf("message" to text))
    private fun file(bytes: ByteArray, type: String, name: String? = null) = MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
        .apply { if (name != null) setHeader("Content-Disposition", "attachment; filename=\"${name.replace("\"", "")}\"") }
    private fun money(cents: Long) = mapOf("amountCents" to cents, "currency" to "EUR")

    private fun route(c: Call): MockResponse {
        val p = c.path
        return when (p) {
            "v2/asrmodels/list", "asrmodels/list" -> json(mapOf(
                "topModels" to Catalog.models.filter { it.third }.map(Catalog::modelJson), "otherModels" to Catalog.models.filter { !it.third }.map(Catalog::modelJson)))
            "v2/user/countries" -> json(Catalog.countries(c.req.getHeader("Accept-Language")?.take(2) ?: "en"))
            "v2/user/sectors" -> json(Catalog.sectors.map { mapOf("userSectorCode" to it.first, "userSectorName" to it.second) })
            // The client's address is this machine's, so its country is the one of this machine's locale.
            "v2/countrybyip" -> json(mapOf("countryCode" to (Locale.getDefault().country.takeIf(Catalog::isCountry) ?: fail(404, "No country known for address 127.0.0.1"))))
            "v2/emailcheck" -> {
                val email = c.need("email").lowercase()
                if (!EMAIL.matches(email)) fail(400, "Invalid e-mail address")
                if (findAccount(email) != null) fail(409, "E-mail address already in use")
                message("E-mail address is available")
            }
            "v2/user/add" -> signUp(c.json)
            "v2/token" -> {
                val a = findAccount(c.json.str("emailOrUsername") ?: c.json.str("email") ?: c.json.str("username"))?.takeIf { it.password == c.json.str("password") }
                json(issue(Login(a ?: fail(400, "Wrong e-mail or password"))))
            }
            "v2/refresh-token" -> {
                val login = refreshes[c.token]?.takeIf { it.refreshExpires.isAfter(Instant.now()) } ?: fail(401, "Invalid or expired refresh token")
                logins.remove(login.access); refreshes.remove(login.refresh)
                json(issue(login))
            }
            "login" -> {
                val a = findAccount(c.json.str("email") ?: c.json.str("emailOrUsername"))?.takeIf { it.password == c.json.str("password") } ?: fail(401, "Wrong e-mail or password")
                val key = secret().also { sessions[it] = a }
                json(mapOf("apiKey" to key, "email" to a.email, "userName" to a.userName, "userType" to a.userType, "admin" to false))
            }
            "v2/logout" -> {
                logins.remove(c.token)?.let { login -> refreshes.remove(login.refresh); sessions.values.removeIf { it === login.user } }
                message("Logged out")
            }
            "v2/user/recoverpwd" -> {
                accounts[c.json.str("email").need("email").lowercase()]?.let { outbox.add(Mail(it.email, "Reset your password", "Your code to choose a new password: ${secret()}")) }
                message("If an account exists for this e-mail address, a message to reset the password has been sent")
            }
            "v2/user/validate-email" -> {
                val a = accounts.values.firstOrNull { it.confirmToken != null && it.confirmToken == c.param("token") } ?: fail(404, "Unknown or used confirmation link")
                a.emailValidated = true; a.confirmToken = null
                message("E-mail address confirmed")
            }
            "v2/plans" -> plans(c)
            "v2/perfect-price-after-vat-single-file" -> perfectPrices(c)
            "v2/direct-price-after-vat" -> {
                val plan = Catalog.plan(c.param("planCode") ?: Catalog.plans[0].code) ?: fail(404, "Unknown plan")
                val hours = c.int("numberOfHours", 1).takeIf { it >= 1 } ?: fail(400, "numberOfHours must be at least 1")
                val vat = vatFor(optionalUser(c))
                json(mapOf("hoursUsageFeeMoney" to money(Catalog.withVat(plan.hoursUsageFee * hours, vat)), "fixedFeeMoney" to "%.2f".format(Locale.ROOT, Catalog.withVat(plan.fixedFee, vat) / 100.0)))
            }
            "v2/validate-vat-number" -> {
                val vat = c.need("vatNumber").uppercase().replace(Regex("[\\s.-]"), "")
                val (prefix, ok) = Catalog.checkVat(vat)
                json(mapOf("data" to mapOf("success" to true, "valid" to ok, "format_valid" to ok, "database" to "format", "query" to vat,
                    "country_code" to (if (prefix == "EL") "GR" else prefix), "vat_number" to vat.drop(2), "company_name" to "", "company_address" to "")))
            }
            else -> if (p.startsWith("files/")) {
                val (bytes, type, name) = downloads[p.removePrefix("files/").substringBefore('/')] ?: fail(404, "Unknown download")
                file(bytes, type, name)
            } else userRoute(c, user(c), p)
        }
    }

    private fun userRoute(c: Call, a: Account, p: String): MockResponse = when (p) {
        "v2/user/get" -> json(userJson(a))
        "v2/user/update" -> updateUser(c.json, a)
        "v2/user/updatebilling" -> updateBilling(c.json, a)
        "v2/user/registrationToken" -> { a.pushTokens.add(c.json.str("newToken").need("newToken")); message("Registration token saved") }
        "v2/user/resendwelcomeemail" -> { if (a.emailValidated) fail(400, "E-mail address already confirmed"); welcome(a); message("Welcome e-mail sent") }
        "v2/upload-batch-id" -> json(mapOf("uploadBatchId" to newId().also { batches[it] = a }))
        "v2/transcription/addaudio" -> addAudio(c, a)
        "v2/transcription/list" -> list(c, a)
        "v2/transcription/status" -> json(recordJson(own(c.need("recordId"), a)))
        "v2/transcription/getaudiolink" -> own(c.need("recordId"), a).let { json(mapOf("downloadUrl" to offer(it.bytes, it.contentType, it.fileName))) }
        "v2/transcription/gettranscriptjson" -> json(transcript(own(c.need("recordId"), a)))
        "v2/transcription/updatejson" -> {
            val r = own(c.json.str("recordId").need("recordId"), a)
            val old = transcript(r)
            if (c.json.get("segments")?.isJsonArray != true) fail(400, "segments are required")
            r.transcript = c.json.deepCopy().apply { addProperty("id", old.str("id")); addProperty("recordId", r.id) }
            json(mapOf("status" to "OK", "userRecord" to recordJson(r)))
        }
        "v2/userrecord/update" -> {
            val r = own(c.need("recordId"), a)
            r.fileName = c.json.str("audioDisplayFileName").need("audioDisplayFileName"); r.notes = c.json.str("notes") ?: r.notes
            message("Record updated")
        }
        "v2/transcription/recordId/batch" -> {
            val ids = c.need("recordIds").split(',').map { it.trim() }.filter { it.isNotEmpty() }
            val results = ids.map { id ->
                if (records[id]?.owner === a) { records.remove(id); mapOf("code" to 200, "id" to id, "message" to "Deleted") }
                else mapOf("code" to 404, "id" to id, "message" to "Username and recordId don't match")
            }
            json(mapOf("processedRequests" to results.count { it["code"] == 200 }, "message" to results, "batchSize" to ids.size))
        }
        "v2/jobs/create-direct-jobs-for-upload-batch-id" -> {
            val batch = batch(c, a); val recs = jobless(batch)
            // Short of credit, the jobs wait for the payment of the hours that the app buys next.
            recs.forEach { it.job = Job("direct", null, null, false, "PAYMENT_PENDING", 0); it.status = "PAYMENT_PENDING" }
            message("Created ${recs.size} direct jobs" + if (openDirect(a, batch)) "" else "; they wait for payment")
        }
        "v2/jobs/create-perfect-jobs-for-upload-batch-id" -> {
            val o = c.json.getAsJsonObject("jobOptions") ?: c.json
            createPerfectJobs(a, batch(c, a), o.str("transcriptionStyle") ?: "cleanread", o.str("turnaroundTime") ?: "FIVE_DAYS", o.get("burnInSubtitles")?.asBoolean ?: false)
            message("Perfect jobs created")
        }
        "v2/start-transcription-for-upload-batch" -> startTranscription(a, batch(c, a))
        "v2/perfect-price-after-vat" -> {
            val batch = batch(c, a); val style = c.need("transcriptionStyle"); val turnaround = c.need("turnaroundTime")
            val recs = records.values.filter { it.batch == batch }; val vat = vatFor(a)
            val net = recs.sumOf { Catalog.perfectNet(it.seconds, it.language, style, turnaround, it.transcriptionType) ?: fail(400, "No price for ${it.fileName}; ask for a quote") }
            json(mapOf("uploadBatchId" to batch, "transcriptionStyle" to style, "turnaroundTime" to turnaround, "nrAudioSeconds" to recs.sumOf { it.seconds },
                "amountCents" to Catalog.withVat(net, vat), "vatPercentage" to vat, "currency" to "EUR"))
        }
        "v2/stripe-payment-methods" -> json(emptyList<Any>()) // no payment completes here, so no card is ever saved
        "v2/create-payment-intent" -> createIntent(c, a)
        "v2/initiate-payment" -> initiatePayment(c, a)
        "v2/payments/invoice" -> {
            val batch = batch(c, a)
            if (!a.allowManualInvoice && "MANUAL_CAPTIONS_AND_TRANSCRIPTIONS" !in a.privileges) fail(403, "Invoicing is not enabled for this account")
            val recs = records.values.filter { it.batch == batch && it.job?.status == "PAYMENT_PENDING" }.ifEmpty { fail(400, "No jobs to invoice in upload batch $batch") }
            val inv = Invoice("INV-%06d".format(invoices.size + 1), a, batch, recs.sumOf { it.job!!.priceCents }).also { invoices.add(it) }
            recs.forEach(::openPerfect)
            message("Invoice ${inv.id} created")
        }
        "v2/braintree-client-token" -> json(mapOf("clientToken" to secret()))
        "v2/braintree-checkout-perfect" -> fail(402, "Payment not completed: the PayPal payment was not settled")
        "v2/validate-google-receipt-data" -> fail(402, "Purchase ${c.json.str("orderId").need("orderId")} is not paid")
        "v2/transcription/export-srt" -> {
            val t = transcript(own(c.need("recordId"), a))
            file(Exports.srt(Exports.cues(Exports.segments(t), c.int("maxCharsPerRow", 42), c.int("maxNumberOfRows", 2), Double.MAX_VALUE)).toByteArray(), "application/x-subrip; charset=utf-8")
        }
        "v2/transcription/export-stl" -> {
            val r = own(c.need("recordId"), a); val name = r.fileName.substringBeforeLast('.')
            json(mapOf("downloadUrl" to offer(Exports.stl(Exports.cues(Exports.segments(transcript(r)), 37, 2, Double.MAX_VALUE), name, r.language), "application/octet-stream", "$name.stl")))
        }
        else -> Regex("v2/export/([^/]+)/(\\w+)").matchEntire(p)?.let { export(c, own(it.groupValues[1], a), it.groupValues[2]) }
            ?: fail(404, "No endpoint ${c.req.method} /api/$p")
    }

    private fun export(c: Call, r: Record, format: String): MockResponse {
        val t = transcript(r); val segs = Exports.segments(t)
        val name = c.param("filename")?.takeIf { it.isNotBlank() } ?: r.fileName.substringBeforeLast('.')
        val lang = c.param("languageCode") ?: r.language; val footer = c.param("footerText") ?: ""
        return when (format) {
            "vtt" -> {
                val rows = c.int("maxNumberOfRows", 2); val screen = c.int("maxScreenTimePerRowSeconds", 0)
                file(Exports.vtt(Exports.cues(segs, c.int("maxCharsPerRow", 42), rows, if (screen > 0) screen * rows.toDouble() else Double.MAX_VALUE)).toByteArray(), "text/vtt; charset=utf-8")
            }
            "txt" -> file(Exports.txt(segs).toByteArray(), "text/plain; charset=utf-8")
            "csv" -> file(Exports.csv(segs, c.param("timeFormat")).toByteArray(), "text/csv; charset=utf-8")
            "json" -> json(Exports.json(t, c.flag("includeSpeakers"), c.flag("includeTimestamps"), c.param("highlightsOnly").toBoolean(), c.int("maxCharsPerRow", Int.MAX_VALUE)))
            "docx" -> file(Exports.docx(segs, footer, c.flag("includeSpeakers"), c.flag("includeTimestamps"), lang), "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "$name.docx")
            "rtf" -> file(Exports.rtf(segs, footer, c.flag("includeSpeakers"), c.flag("includeTimestamps"), lang), "application/rtf", "$name.rtf")
            else -> fail(404, "Unknown export format $format")
        }
    }

    private fun user(c: Call): Account {
        val login = logins[c.token] ?: fail(401, "Invalid access token")
        if (!login.accessExpires.isAfter(Instant.now())) fail(401, "Access token expired")
        return login.user
    }

    private fun optionalUser(c: Call) = logins[c.token]?.takeIf { it.accessExpires.isAfter(Instant.now()) }?.user

    private fun findAccount(id: String?) = id?.trim()?.lowercase()?.let { key -> accounts[key] ?: accounts.values.firstOrNull { it.userName.lowercase() == key } }

    /** Gives the login new tokens (the old ones stop working) and answers them in LoginResponse's shape. */
    private fun issue(l: Login): Map<String, Any> {
        l.access = secret(); l.refresh = secret()
        l.accessExpires = Instant.now().plus(accessTokenLifetime); l.refreshExpires = Instant.now().plus(refreshTokenLifetime)
        logins[l.access] = l; refreshes[l.refresh] = l
        return mapOf("accessToken" to l.access, "refreshToken" to l.refresh, "accessTokenExpirationTime" to l.accessExpires.toString(),
            "refreshTokenExpirationTime" to l.refreshExpires.toString(), "username" to l.user.userName, "clientId" to l.user.id)
    }

    private fun welcome(a: Account) {
        a.confirmToken = secret()
        outbox.add(Mail(a.email, "Welcome", "Confirm your e-mail address: ${baseUrl}v2/user/validate-email?token=${a.confirmToken}"))
    }

    private fun country(code: String?) = code?.uppercase()?.takeIf(Catalog::isCountry) ?: fail(400, "Unknown country")
    private fun sector(code: String?) = (code ?: "").also { s -> if (s.isNotBlank() && Catalog.sectors.none { it.first == s }) fail(400, "Unknown sector") }
    private fun password(pw: String?) = pw?.takeIf { it.length >= 8 } ?: fail(400, "Password must have at least 8 characters")
    private fun vatNumber(vat: String?) = vat?.takeIf { it.isNotBlank() }?.also { if (!Catalog.checkVat(it).second) fail(400, "Invalid VAT number") }

    private fun signUp(b: JsonObject): MockResponse {
        val email = b.str("email").need("email").lowercase()
        if (!EMAIL.matches(email)) fail(400, "Invalid e-mail address")
        if (findAccount(email) != null) fail(409, "E-mail address already in use")
        if (!b.str("couponCode").isNullOrBlank()) fail(400, "Unknown coupon code")
        val a = Account(newId(), email, password(b.str("password"))).apply {
            firstName = b.str("firstName").need("firstName"); lastName = b.str("lastName").need("lastName")
            countryCode = country(b.str("countryCode")); sectorCode = sector(b.str("sectorCode")); language = b.str("language") ?: "en"
            phone = b.str("phone") ?: ""; company = b.str("company") ?: ""; userType = if (company.isBlank()) "CONSUMER" else "BUSINESS"
            vatNumber = vatNumber(b.getAsJsonObject("billing")?.str("vatNumber"))
            intendedUse = b.str("signupIntendedUse") ?: ""; intendedHours = b.str("signupIntendedTranscribeUsageHours") ?: ""
        }
        accounts[email] = a
        welcome(a)
        return message("User created")
    }

    private fun userJson(a: Account) = mapOf("_id" to a.id, "id" to a.id, "userName" to a.userName, "firstName" to a.firstName, "lastName" to a.lastName,
        "email" to a.email, "admin" to false, "frontend" to false, "availableSeconds" to a.availableSeconds, "status" to "ACTIVE", "language" to a.language,
        "emailValidated" to a.emailValidated, "userType" to a.userType, "countryCode" to a.countryCode, "sectorCode" to a.sectorCode,
        "subscribed" to Catalog.plans.any { it.interval != null && it.code in a.privileges }, "unlimitedSeconds" to a.unlimited,
        "allowManualInvoice" to a.allowManualInvoice, "privileges" to a.privileges.toList())

    private fun updateUser(b: JsonObject, a: Account): MockResponse {
        b.str("countryCode")?.let { a.countryCode = country(it) }
        b.str("sectorCode")?.let { a.sectorCode = sector(it) }
        b.str("language")?.takeIf { it.isNotBlank() }?.let { a.language = it }
        b.str("firstName")?.let { a.firstName = it.need("firstName") }
        b.str("lastName")?.let { a.lastName = it.need("lastName") }
        b.str("userName")?.trim()?.takeIf { it.isNotEmpty() && it != a.userName }?.let { if (findAccount(it) != null) fail(409, "User name already in use"); a.userName = it }
        b.str("password")?.takeIf { it.isNotEmpty() }?.let { a.password = password(it) }
        return message("User updated")
    }

    private fun updateBilling(b: JsonObject, a: Account): MockResponse {
        val first = b.str("firstName").need("firstName"); val last = b.str("lastName").need("lastName")
        val addr = b.getAsJsonObject("address") ?: fail(400, "address is required")
        val given = addr.str("country")?.uppercase() ?: ""
        val country = country(if (given.length == 3) Locale.getISOCountries().firstOrNull { Locale("", it).isO3Country == given } else given)
        a.billingCountry = country; a.vatNumber = vatNumber(b.str("vatNumber")); b.str("company")?.let { a.company = it }
        val rate = vatFor(a)
        return json(mapOf("message" to "Billing details updated", "data" to mapOf("firstName" to first, "lastName" to last, "phone" to a.phone,
            "vatNumber" to a.vatNumber, "company" to a.company, "fullName" to "$first $last",
            "address" to mapOf("city" to addr.str("city"), "country" to country, "line1" to addr.str("line1"), "postalCode" to addr.str("postalCode")),
            "vatMethod" to mapOf("vatIncluded" to (rate > 0), "vatPercentage" to rate, "countryVat" to Catalog.vatPercentage(country, null)))))
    }

    private fun vatFor(a: Account?) = if (a == null) 0 else Catalog.vatPercentage(a.billingCountry ?: a.countryCode, a.vatNumber)

    private fun plans(c: Call): MockResponse {
        val a = optionalUser(c); val vat = vatFor(a); val lang = c.param("lang")?.take(2)?.lowercase()
        return json(Catalog.plans.mapIndexed { i, p ->
            val hourly = "EUR %.2f per hour".format(Locale.ROOT, Catalog.withVat(p.hoursUsageFee, vat) / 100.0)
            mapOf("_id" to "plan-${p.code.lowercase()}", "created" to started, "product" to "AUTOMATIC", "code" to p.code, "name" to (p.names[lang] ?: p.names["en"]),
                "country" to a?.countryCode, "status" to "ACTIVE", "interval" to p.interval, "fixedFee" to p.fixedFee, "hoursUsageFee" to p.hoursUsageFee,
                "description" to when { p.hoursUsageFee == 0L -> "Unlimited hours"; p.hoursIncluded == 0L -> hourly; else -> "${p.hoursIncluded} hours included, then $hourly" },
                "fixedFeeMoney" to money(Catalog.withVat(p.fixedFee, vat)), "hoursUsageFeeMoney" to money(Catalog.withVat(p.hoursUsageFee, vat)),
                "hoursIncluded" to p.hoursIncluded, "minimumDurationMonths" to p.minimumMonths, "ranking" to i + 1, "balanceExpires" to (p.interval != null), "active" to true)
        })
    }

    private fun perfectPrices(c: Call): MockResponse {
        val a = optionalUser(c); val vat = vatFor(a)
        val seconds = c.int("nrAudioSeconds", 0).toLong().takeIf { it >= 0 } ?: fail(400, "nrAudioSeconds must not be negative")
        val language = c.need("language"); val type = c.param("transcriptionType") ?: "transcription"
        return json(Catalog.styles.flatMap { style -> Catalog.turnarounds.mapNotNull { t ->
            Catalog.perfectNet(seconds, language, style, t, type)?.let { net ->
                mapOf("_id" to "$style-$t-$type".lowercase(), "created" to started, "transcriptionType" to type, "jobType" to "perfect",
                    "jobOptions" to mapOf("transcriptionStyle" to style, "turnaroundTime" to t, "burnInSubtitles" to false), "country" to a?.countryCode,
                    "language" to Catalog.languageOf(language), "enabled" to true, "unit" to mapOf("value" to Catalog.minutes(seconds), "unitType" to "MINUTE"),
                    "price" to money(Catalog.withVat(net, vat)), "minimumUnitPerJobRequest" to mapOf("value" to 1, "unitType" to "MINUTE"), "client" to a?.id)
            }
        } })
    }

    private fun batch(c: Call, a: Account) = c.need("uploadBatchId").also { if (batches[it] !== a) fail(404, "Unknown upload batch $it") }

    private fun jobless(batch: String) = records.values.filter { it.batch == batch && it.job == null }.ifEmpty { fail(400, "No recordings without a job in upload batch $batch") }

    private fun own(id: String, a: Account) = (records[id] ?: records.values.firstOrNull { it.job?.id == id })?.takeIf { it.owner === a }
        ?: fail(404, "Username and recordId don't match")

    private fun transcript(r: Record) = r.transcript ?: fail(404, "The transcript of ${r.fileName} is not ready")

    private fun offer(bytes: ByteArray, type: String, name: String): String {
        val token = secret().also { downloads[it] = Triple(bytes, type, name) }
        return "${baseUrl}files/$token/${URLEncoder.encode(name, "UTF-8").replace("+", "%20")}"
    }

    private fun addAudio(c: Call, a: Account): MockResponse {
        val boundary = Regex("boundary=\"?([^\";]+)").find(c.type)?.groupValues?.get(1) ?: fail(400, "Multipart body expected")
        val fields = HashMap<String, String>()
        val files = ArrayList<Triple<String, String, ByteArray>>()
        MultipartReader(c.body.inputStream().source().buffer(), boundary).use { reader -> // streamed: the reader scans only what is buffered
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: ""
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                val bytes = part.body.readByteArray()
                if (fileName != null) files.add(Triple(fileName, part.headers["Content-Type"] ?: "application/octet-stream", bytes))
                else fields[Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: ""] = String(bytes).trim().removeSurrounding("\"")
            }
        }
        val batch = fields["uploadBatchId"].need("uploadBatchId")
        if (batches[batch] !== a) fail(404, "Unknown upload batch $batch")
        val model = fields["asrModelId"]?.takeIf { id -> Catalog.models.any { it.first == id } } ?: fail(400, "Unknown asrModelId ${fields["asrModelId"]}")
        val speakers = (fields["numberOfSpeakers"] ?: "1").toIntOrNull()?.takeIf { it in 1..10 } ?: fail(400, "numberOfSpeakers must be 1 to 10")
        val type = (fields["transcriptionType"] ?: "transcription").also { if (it !in setOf("transcription", "captions", "translatedSubtitles")) fail(400, "Unknown transcriptionType $it") }
        if (files.isEmpty() || files.any { it.third.isEmpty() }) fail(400, "An audio file is required")
        val made = files.map { (name, contentType, bytes) -> Record(a, batch, name, contentType, bytes, model, speakers, type).also { records[it.id] = it } }
        return json(mapOf("status" to "OK", "userRecord" to recordJson(made.first())))
    }

    private fun recordJson(r: Record) = mapOf("recordId" to r.id, "userName" to r.owner.userName, "audioDisplayFileName" to r.fileName,
        "status" to r.status, "uploadBatchId" to r.batch, "transcriptionFinished" to r.finished, "errorMsg" to r.errorMsg)

    /** One page of the user's recordings; sort is "field,direction" on created (default, newest first) or audioDisplayFileName. */
    private fun list(c: Call, a: Account): MockResponse {
        val page = c.int("page", 0).coerceAtLeast(0); val size = c.int("size", 100).coerceIn(1, 1000)
        val sort = (c.param("sort") ?: "created,desc").split(',')
        val sorted = records.values.filter { it.owner === a }.let { l -> if (sort[0] == "audioDisplayFileName") l.sortedBy { it.fileName.lowercase() } else l.sortedBy { it.created } }
        val all = if (sort.getOrNull(1).equals("asc", true)) sorted else sorted.reversed()
        val content = all.drop(page * size).take(size); val pages = (all.size + size - 1) / size
        val sortJson = mapOf("sorted" to true, "unsorted" to false, "empty" to false)
        return json(mapOf("content" to content.map(::detailsJson), "sort" to sortJson,
            "pageable" to mapOf("sort" to sortJson, "pageNumber" to page, "pageSize" to size, "offset" to page * size, "paged" to true, "unpaged" to false),
            "last" to (page >= pages - 1), "first" to (page == 0), "totalElements" to all.size, "totalPages" to pages,
            "numberOfElements" to content.size, "size" to size, "number" to page, "empty" to content.isEmpty()))
    }

    private fun detailsJson(r: Record) = mapOf("recordId" to r.id, "audioDisplayFileName" to r.fileName, "notes" to r.notes, "created" to r.created,
        "nrAudioSeconds" to r.seconds, "numberOfSpeakers" to r.speakers, "language" to r.modelId, "mp3StorageFileName" to "${r.id}/${r.fileName}",
        "audioType" to r.contentType, "status" to r.status, "languageText" to Locale.forLanguageTag(r.modelId).getDisplayName(Locale.ENGLISH),
        "isVideo" to r.contentType.startsWith("video/"), "transcriptionType" to r.transcriptionType,
        "job" to r.job?.let { j -> mapOf("id" to j.id, "status" to j.status, "deadline" to j.deadline, "jobType" to j.type,
            "jobOptions" to mapOf("transcriptionStyle" to j.style, "turnaroundTime" to j.turnaround, "burnInSubtitles" to j.burnIn)) })

    private fun createPerfectJobs(a: Account, batch: String, style: String, turnaround: String, burnIn: Boolean) {
        val recs = jobless(batch)
        val prices = recs.map { Catalog.perfectNet(it.seconds, it.language, style, turnaround, it.transcriptionType) ?: fail(400, "No human transcription offered for ${it.fileName}; ask for a quote") }
        recs.zip(prices).forEach { (r, net) -> r.job = Job("perfect", style, turnaround, burnIn, "PAYMENT_PENDING", Catalog.withVat(net, vatFor(a))); r.status = "PAYMENT_PENDING" }
    }

    /** A paid or invoiced perfect job goes to the transcribers, with its deadline. */
    private fun openPerfect(r: Record) {
        val j = r.job ?: return
        j.status = "PERFECT_OPEN"; r.status = "PERFECT_OPEN"
        j.deadline = now() + TimeUnit.DAYS.toMillis(when (j.turnaround) { "ONE_DAY" -> 1L; "TWO_DAYS" -> 2L; else -> 5L })
    }

    /** Runs the recognizer on each open direct job of the batch; a recording it can't decode ends in ERROR and its credit returns. */
    private fun startTranscription(a: Account, batch: String): MockResponse {
        val recs = records.values.filter { it.batch == batch && it.job != null }.ifEmpty { fail(400, "Create jobs for upload batch $batch first") }
        if (recs.any { it.job!!.status == "PAYMENT_PENDING" }) fail(402, "Payment required before the transcription can start")
        for (r in recs.filter { it.job!!.type == "direct" && it.job!!.status == "OPEN" }) {
            val samples = r.audio.samples
            if (samples == null) {
                r.status = "ERROR"; r.job!!.status = "ERROR"; r.errorMsg = "The audio encoding of ${r.fileName} is not supported"
                if (!a.unlimited) a.availableSeconds += r.seconds
            } else {
                r.transcript = gson.toJsonTree(Transcripts.build(r.id, VoiceDetector.words(samples, r.audio.rate))).asJsonObject
                r.status = "DONE"; r.job!!.status = "DONE"; r.finished = now()
            }
        }
        return message("Transcription started for ${recs.size} recordings")
    }

    /** Opens the batch's direct jobs that wait for payment once the credit covers them all; false while it doesn't. */
    private fun openDirect(a: Account, batch: String): Boolean {
        val recs = records.values.filter { it.batch == batch && it.job?.type == "direct" && it.job!!.status == "PAYMENT_PENDING" }
        val needed = recs.sumOf { it.seconds }
        if (!a.unlimited && a.availableSeconds < needed) return false
        if (!a.unlimited) a.availableSeconds -= needed
        recs.forEach { it.job!!.status = "OPEN"; it.status = "OPEN" }
        return true
    }

    /** The amount is computed from the plan and hours bought, or from the batch's recordings and jobs. */
    private fun createIntent(c: Call, a: Account): MockResponse {
        val batch = c.param("uploadBatchId")?.takeIf { it.isNotBlank() }?.also { if (batches[it] !== a) fail(404, "Unknown upload batch $it") }
        val jobType = c.param("jobType") ?: "perfect"
        if (!c.param("paymentMethodId").isNullOrBlank()) fail(400, "No such payment method")
        var hours = c.param("numberOfHours")?.toIntOrNull(); val planCode = c.param("planCode")?.takeIf { it.isNotBlank() }
        val recs = records.values.filter { it.batch == batch }; val vat = vatFor(a)
        val amount = if (hours != null || planCode != null) {
            val plan = Catalog.plan(planCode ?: Catalog.plans[0].code) ?: fail(404, "Unknown plan $planCode")
            val h = (hours ?: 1).takeIf { it >= 1 } ?: fail(400, "numberOfHours must be at least 1")
            Catalog.withVat(plan.hoursUsageFee * h + if (plan.interval != null && plan.code !in a.privileges) plan.fixedFee else 0, vat)
        } else if (jobType == "perfect") recs.sumOf { r ->
            r.job?.takeIf { it.type == "perfect" }?.priceCents ?: Catalog.perfectNet(r.seconds, r.language, "cleanread", "FIVE_DAYS", r.transcriptionType)?.let { Catalog.withVat(it, vat) }
            ?: fail(400, "No price for ${r.fileName}; ask for a quote")
        } else {
            hours = ceil(recs.sumOf { it.seconds } / 3600.0).toInt()
            Catalog.withVat(Catalog.plans[0].hoursUsageFee * hours, vat)
        }
        if (amount <= 0) fail(400, "Nothing to pay")
        val intent = PaymentIntent(a, batch, jobType, amount, hours, planCode).also { intents.add(it) }
        return json(mapOf("stripeClientSecret" to intent.clientSecret))
    }

    /** Completes the batch's latest payment once the provider has it paid: hours bought become credit, perfect jobs open. */
    private fun initiatePayment(c: Call, a: Account): MockResponse {
        val batch = batch(c, a)
        val intent = intents.lastOrNull { it.owner === a && it.batch == batch && it.status != "used" } ?: fail(402, "No payment for upload batch $batch")
        if (intent.status != "succeeded") fail(402, "Payment not completed (${intent.status})")
        intent.status = "used"
        val plan = Catalog.plan(intent.planCode)
        if (plan?.interval != null && a.privileges.add(plan.code)) {
            a.availableSeconds += plan.hoursIncluded * 3600
            if (plan.hoursUsageFee == 0L) a.unlimited = true
        }
        intent.hours?.let { a.availableSeconds += it * 3600L }
        if (intent.jobType == "direct") {
            records.values.filter { it.batch == batch && it.job == null }.forEach { it.job = Job("direct", null, null, false, "PAYMENT_PENDING", 0); it.status = "PAYMENT_PENDING" }
            openDirect(a, batch)
        }
        if (intent.jobType == "perfect") {
            if (records.values.any { it.batch == batch && it.job == null }) createPerfectJobs(a, batch, "cleanread", "FIVE_DAYS", false)
            records.values.filter { it.batch == batch && it.job?.status == "PAYMENT_PENDING" }.forEach(::openPerfect)
        }
        return message("Payment completed")
    }
}

fun main(args: Array<String>) {
    val server = BackendServer()
    server.start(args.firstOrNull()?.toInt() ?: 8089)
    Runtime.getRuntime().addShutdownHook(Thread { server.shutdown() })
    println("Backend stand-in: BASE_URL ${server.baseUrl}")
    println("Live transcription socket: ${server.socketUrl}")
    Thread.currentThread().join()
}
