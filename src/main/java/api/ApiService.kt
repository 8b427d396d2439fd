/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface in which every method returns
 * an RxJava Single of either a parsed reply or a raw ResponseBody. The calls cover account and
 * login, listing and inspecting recordings, a batch workflow, and transcript export. The batch
 * workflow turns on one upload batch identifier: createUploadBatchId yields it, and the
 * job-creation, pricing, payment-intent, invoice, payment and transcription-start calls take it as
 * uploadBatchId. Nothing in the interface enforces the order of these calls, so callers must
 * sequence them. Export calls name a transcript either by a recordId query or by a {recordId} or
 * {jobId} path segment, and return raw bytes, a link object or parsed JSON.
 */
package api

import io.reactivex.rxjava3.core.Single

import com.brinonor.data.dto.CreatePaymentMethodRequestDto
import com.brinonor.data.dto.DeleteBatchResponseDto
import com.brinonor.data.dto.PerfectPriceAfterVatResponseDto
import com.brinonor.data.dto.RecordingDto
import com.brinonor.data.dto.SetRegistrationTokenRequestDto
import com.brinonor.data.dto.StripePaymentMethodResponseDto
import com.brinonor.data.dto.UpdateBillingRequestDto
import com.brinonor.data.dto.UpdateBillingResponseDto
import com.brinonor.data.dto.UpdateRecordRequestDto
import com.brinonor.data.dto.UpdateRecordResponseDto
import com.brinonor.data.dto.UpdateUserProfileDtoRequest
import com.brinonor.data.dto.UpdateUserRequestDto
import com.brinonor.data.dto.ValidateGoogleReceiptRequestDto
import com.brinonor.data.dto.ValidateGoogleReceiptResponseDto
import com.brinonor.data.dto.ValidateVatNumberDto
import com.brinonor.data.model.Country
import com.brinonor.data.model.PlansAndPrices
import com.brinonor.data.model.PricePerHour
import com.brinonor.data.model.Sector
import com.brinonor.data.model.User
import com.brinonor.data.model.UserRecord
import com.brinonor.data.model.request.DirectJobsRequestDto
import com.brinonor.data.model.request.InitiatePaymentRequestDto
import com.brinonor.data.model.request.LoginRequest
import com.brinonor.data.model.request.LoginRequestApiV1
import com.brinonor.data.model.request.DrareMexRequestDto
import com.brinonor.data.model.request.ResetPasswordRequest
import com.brinonor.data.model.request.SignUpRequest
import com.brinonor.data.model.response.AudioLinkResponse
import com.brinonor.data.model.response.ClientTokenResponse
import com.brinonor.data.model.response.CountryCodeResponse
import com.brinonor.data.model.response.CreatePaymentIntentResponseDto
import com.brinonor.data.model.response.LanguageResponse
import com.brinonor.data.model.response.LinkResponse
import com.brinonor.data.model.response.LoginResponse
import com.brinonor.data.model.response.LoginResponseApiV1
import com.brinonor.data.model.response.MessageResponse
import com.brinonor.data.model.response.TranscriptionResponse
import com.brinonor.data.model.response.UploadBatchIdResponse
import com.brinonor.data.model.response.UserRecordResponse

import java.util.HashMap
import java.util.List

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.OPTIONS
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from these annotations. Each method therefore maps
 * to exactly one HTTP request, whose verb, path and parameters come only from the annotations. The
 * returned Singles are cold: the request goes out on subscription, and subscribing twice sends it
 * twice. Paths have no leading slash, so they resolve relative to the base URL and keep any path
 * segments it has. A path written with a leading slash would replace those segments.
 */
interface ApiService {

    /**
     * Takes no parameters, so the request is just a GET on this path. listAsrModelsWithApiKey
     * returns the same response type from the path without the v2 prefix, with its apiKey query
     * written into the annotation itself rather than passed in.
     */
    @GET("v2/asrmodels/list")
    fun listAsrModels(
    ): Single<LanguageResponse>

    /**
     * The reply is parsed into one RecordingDto rather than a list, so any collection of
     * recordings lives inside that object. Detail for a single record comes from getRecordStatus,
     * getAudioLink and getTranscriptJson, each of which takes one recordId query.
     */
    @GET("v2/transcription/list")
    fun listRecordings(
    ): Single<RecordingDto>

    /**
     * The path has no braces, so recordId here is literal path text and not a substitution; the
     * ids travel only in the recordIds query. Because that query is a single String, the caller
     * must already have joined several ids into one value. Retrofit omits a query whose value is
     * null, so deleteRecordsBatch(null) sends a DELETE to the bare path with no ids at all.
     */
    @DELETE("v2/transcription/recordId/batch")
    fun deleteRecordsBatch(
        @Query("recordIds") recordIds: String?
    ): Single<DeleteBatchResponseDto>

    /**
     * Logout uses the OPTIONS verb and hands back the unparsed ResponseBody. The subscriber owns
     * that body and should close it or read it fully, so that OkHttp can release the underlying
     * connection.
     */
    @OPTIONS("v2/logout")
    fun logout(
    ): Single<ResponseBody>

    /**
     * A null language drops the lang query entirely. getPlans(null) requests v2/plans with no
     * parameters, while getPlans("en") requests v2/plans?lang=en. The JSON array in the reply is
     * parsed element by element into PlansAndPrices. getDirectPriceAfterVat likewise leaves out
     * planCode when it is null.
     */
    @GET("v2/plans")
    fun getPlans(
        @Query("lang") language: String?
    ): Single<List<PlansAndPrices>>

    /**
     * Six methods here post to v2/create-payment-intent and differ in where their values go. This
     * one and createPaymentIntentWithMethod send everything as a form body.
     * createPaymentIntentForMethodDto sends queries plus a JSON body, and
     * createPaymentIntentForPlan sends queries only. The two plan form variants put numberOfHours
     * and planCode in the URL and keep the rest in the form. Null fields are left out and the
     * Boolean is written as text, so createPaymentIntent("b1", "job", true, null) posts
     * uploadBatchId=b1&jobType=job&savingCard=true.
     */
    @FormUrlEncoded
    @POST("v2/create-payment-intent")
    fun createPaymentIntent(
        @Field("uploadBatchId") uploadBatchId: String?,
        @Field("jobType") jobType: String?,
        @Field("savingCard") savingCard: Boolean,
        @Field("paymentMethodType") paymentMethodType: String?
    ): Single<CreatePaymentIntentResponseDto>

    /**
     * Identical to createPaymentIntent apart from the extra paymentMethodId field. If that id is
     * null, Retrofit skips it and the body matches createPaymentIntent's exactly. Retrofit rejects
     * a FormUrlEncoded method that has no Field parameter when the interface is first used. Each
     * form variant here meets that rule because it always declares uploadBatchId and the other
     * fields.
     */
    @FormUrlEncoded
    @POST("v2/create-payment-intent")
    fun createPaymentIntentWithMethod(
        @Field("uploadBatchId") uploadBatchId: String?,
        @Field("jobType") jobType: String?,
        @Field("savingCard") savingCard: Boolean,
        @Field("paymentMethodType") paymentMethodType: String?,
        @Field("paymentMethodId") paymentMethodId: String?
    ): Single<CreatePaymentIntentResponseDto>

    //TO grab logged in user data
    @GET("v2/user/get")
    fun getUser(): Single<User>

    //To register new user
    @POST("v2/user/add")
    fun signUp(@Body signUpRequest: SignUpRequest): Single<MessageResponse>

    //To check existing user email while sign up
    @POST("v2/emailcheck")
    fun checkEmail(@Query("email") email: String): Single<MessageResponse>

    //To verify credential and grab token for trannsactional API's
    @POST("v2/token")
    fun login(@Body loginRequest: LoginRequest): Single<LoginResponse>

    //Forget password
    @POST("v2/user/recoverpwd")
    fun recoverPassword(@Body resetPasswordRequest: ResetPasswordRequest): Single<MessageResponse>

    //Get countries
    @GET("v2/user/countries")
    fun getCountries(): Single<List<Country>>

    //get sectors
    @GET("v2/user/sectors")
    fun getSectors(): Single<List<Sector>>

    //add user details
    @POST("v2/user/update")
    fun updateUser(@Body updateUserRequestDto: UpdateUserRequestDto): Single<MessageResponse>

    //List of language models from the old API service
    @GET("asrmodels/list?apiKey=YOUR_API_KEY")
    fun listAsrModelsWithApiKey(): Single<LanguageResponse>

    //Login for old API's
    @POST("login?apiKey=YOUR_API_KEY")
    fun loginApiV1(@Body loginRequest: LoginRequestApiV1): Single<LoginResponseApiV1>

    //Grab upload id to upload audio
    @POST("v2/upload-batch-id")
    fun createUploadBatchId(): Single<UploadBatchIdResponse>

    //Add uploaded audio to record
    @Multipart
    @POST("v2/transcription/addaudio")
    fun addAudio(
        @PartMap audio: java.util.HashMap<String, RequestBody>,
        @Part mediaFiles: MutableList<MultipartBody.Part>?,
        @Query ("mobile") isFromApp: Boolean
    ): Single<UserRecordResponse>

    //Create direct jobs for an upload batch
    @POST("v2/jobs/create-direct-jobs-for-upload-batch-id")
    fun createDirectJobs(
        @Query("uploadBatchId") uploadBatchId: String?,
        @Body directJobsRequestDto: DirectJobsRequestDto
    ): Single<MessageResponse>

    //Create perfect jobs for an upload batch
    @POST("v2/jobs/create-perfect-jobs-for-upload-batch-id")
    fun createDrareMex(
        @Query("uploadBatchId") uploadBatchId: String?,
        @Body drareMexRequestDto: DrareMexRequestDto
    ): Single<MessageResponse>

    //To start transcribing
    @POST("v2/start-transcription-for-upload-batch")
    fun startTranscription(@Query("uploadBatchId") uploadBatchId: String): Single<ResponseBody>

    //To get perfect price with VAT for a single file
    @GET("v2/perfect-price-after-vat-single-file")
    fun getPerfectPriceSingleFile(
        @Query("nrAudioSeconds") nrAudioSeconds: Int,
        @Query("language") language: String,
        @Query("transcriptionType") transcriptionType: String
    ): Single<List<PerfectPriceAfterVatResponseDto>>

    /**
     * Unlike the neighbouring price calls, this reply is kept as an untyped HashMap, so callers
     * must look up keys and cast values themselves. Its shape is fixed only by the server and the
     * configured converter. The Kotlin parameter turnoverTime is sent under the query name
     * turnaroundTime, because only the annotation value reaches the wire. All three parameters are
     * non-null, so each query is always present. An empty string still sends the key, for example
     * turnaroundTime= with no value after it.
     */
    @GET("v2/perfect-price-after-vat")
    fun getPerfectPriceAfterVat(
        @Query("uploadBatchId") uploadBatchId: String,
        @Query("transcriptionStyle") transcriptionStyle: String,
        @Query("turnaroundTime") turnoverTime: String
    ): Single<HashMap<Any, Any>>

    //Get direct price with VAT
    @GET("v2/direct-price-after-vat")
    fun getDirectPriceAfterVat(@Query("planCode") code: String?, @Query("numberOfHours") hour: Int): Single<PricePerHour>

    //Saved Stripe payment methods
    @GET("v2/stripe-payment-methods")
    fun getStripePaymentMethods(@Query("paymentMethodType") paymentMethodType: String): Single<List<StripePaymentMethodResponseDto>>

    //Set registration token
    @POST("v2/user/registrationToken")
    fun setRegistrationToken(@Body setRegistrationTokenRequestDto: SetRegistrationTokenRequestDto): Single<MessageResponse>

    //Resend welcome email
    @POST("v2/user/resendwelcomeemail")
    fun resendWelcomeEmail(): Single<ResponseBody>

    //To generate payment intent
    @POST("v2/create-payment-intent")
    fun createPaymentIntentForMethodDto(
        @Query("uploadBatchId") uploadBatchId: String?,
        @Query("jobType") jobType: String?,
        @Query("paymentMethodType") paymentMethodType: String?,
        @Body createPaymentMethodRequestDto: CreatePaymentMethodRequestDto
    ): Single<CreatePaymentIntentResponseDto>

    //To confirm the payment
    @POST("v2/initiate-payment")
    fun initiatePayment(@Query("uploadBatchId") uploadBatchId: String?, @Body initiatePaymentRequestDto: InitiatePaymentRequestDto): Single<MessageResponse>
    //------------------------------------------------------------------------------------------------------------------------------------------------
    //To get braintree client token
    @GET("v2/braintree-client-token")
    fun getBraintreeClientToken(): Single<ClientTokenResponse>

    //For braintree checkout
    @POST("v2/braintree-checkout-perfect")
    fun checkoutBraintreePerfect(
        @Query("paymentMethodNonce") paymentMethodNonce: String,
        @Query("uploadBatchId") uploadKey: String,
        @Query("transcriptionStyle") transciptionStyle: String,
        @Query("deviceData") deviceData: String
    ): Single<ResponseBody>
//------------------------------------------------------------------------------------------------------------------------------------------------

    //To confirm payment
    @POST("v2/initiate-payment")
    fun initiatePaymentByBatch(@Query("uploadBatchId") uploadBatchId: String): Single<MessageResponse>

    //Create invoice for an upload batch
    @POST("v2/payments/invoice")
    fun createInvoice(@Query("uploadBatchId") uploadBatchId: String?): Single<MessageResponse>

    //To update record
    @POST("v2/userrecord/update")
    fun updateRecord(
        @Query("recordId") recordId: String,
        @Body updateRecordRequestDto: UpdateRecordRequestDto
    ): Single<UpdateRecordResponseDto>

    //To grab recordstatus
    @GET("v2/transcription/status")
    fun getRecordStatus(@Query("recordId") recordId: String): Single<UserRecord>

    //To grab audio link to play
    @GET("v2/transcription/getaudiolink")
    fun getAudioLink(@Query("recordId") recordId: String): Single<AudioLinkResponse>

    //To grab transcript json
    @GET("v2/transcription/gettranscriptjson")
    fun getTranscriptJson(@Query("recordId") recordId: String): Single<TranscriptionResponse>

    //Update transcription json
    @POST("v2/transcription/updatejson")
    fun updateTranscriptionJson(@Body transcription: TranscriptionResponse): Single<UserRecordResponse>

    //For VAT validation
    @GET("v2/validate-vat-number")
    fun validateVatNumber(@Query ("vatNumber") vatNumber: String): Single<ValidateVatNumberDto>

    //Validate google receipt
    @POST("v2/validate-google-receipt-data")
    fun validateGoogleReceipt(@Body validateGoogleReceiptRequestDto: ValidateGoogleReceiptRequestDto): Single<ValidateGoogleReceiptResponseDto>

    //#region //Export Transcription
    /* Format
        *srt
        *vtt
        *txt
        *json
        *csv
        *stl
        *docx
        *rtf
     */
    //1
    @GET("v2/transcription/export-srt")
    fun exportSrt(
        @Query("recordId") recordId: String,
        @Query("maxCharsPerRow") maxChar: String,
        @Query("maxNumberOfRows") maxRow: String
    ): Single<ResponseBody>

    //2
    @GET("v2/export/{recordId}/vtt")
    fun exportVtt(
        @Path("recordId") recordId: String,
        @Query("maxCharsPerRow") maxChar: String,
        @Query("maxNumberOfRows") maxRow: String,
        @Query("maxScreenTimePerRowSeconds") maxScreenTime: Int
    ): Single<ResponseBody>

    //3
    @GET("v2/export/{jobId}/txt")
    fun exportTxt(@Path("jobId") jobId: String): Single<ResponseBody>

    //4
    @GET("v2/export/{jobId}/json")
    fun exportJson(
        @Path("jobId") jobId: String,
        @Query("includeSpeakers") includeSpeakers: Boolean,
        @Query("includeTimestamps") includeTimestamps: Boolean,
        @Query("highlightsOnly") highlightsOnly: Boolean,
        @Query("maxCharsPerRow") maxCharsPerRow: String
    ): Single<TranscriptionResponse>

    //5
    @GET("v2/export/{jobId}/csv?timeFormat=millisecond")
    fun exportCsv(@Path("jobId") jobId: String): Single<ResponseBody>

    //6
    @GET("v2/transcription/export-stl")
    fun exportStl(
        @Query("recordId") recordId: String
    ): Single<LinkResponse>

    //7
    @GET("v2/export/{jobId}/docx")
    fun exportDocx(
        @Path("jobId") recordId: String,
        @Query("footerText") footerText: String,
        @Query("includeSpeakers") includeSpeakers: Boolean,
        @Query("includeTimestamps") includeTimestamps: Boolean,
        @Query("languageCode") language: String,
        @Query("filename") filename: String
    ): Single<ResponseBody>

    //8
    @GET("v2/export/{jobId}/rtf")
    fun exportRtf(
        @Path("jobId") recordId: String,
        @Query("footerText") footerText: String,
        @Query("includeSpeakers") includeSpeakers: Boolean,
        @Query("includeTimestamps") includeTimestamps: Boolean,
        @Query("languageCode") language: String,
        @Query("filename") filename: String
    ): Single<ResponseBody>

    //#endregion


    //To look up the country by IP
    @GET("v2/countrybyip")
    fun getCountryByIp(): Single<CountryCodeResponse>

    //For payment intent for plan
    @POST("v2/create-payment-intent")
    fun createPaymentIntentForPlan(
        @Query("uploadBatchId") uploadBatchId: String?,
        @Query("jobType") jobType: String?,
        @Query("paymentMethodType") paymentMethodType: String?,
        @Query("numberOfHours") numberOfHours: String?,
        @Query("planCode") planCode: String?
    ): Single<CreatePaymentIntentResponseDto>

    //For payment intet for plan using form
    @FormUrlEncoded
    @POST("v2/create-payment-intent")
    fun createPaymentIntentFormForPlan(
        @Field("uploadBatchId") uploadBatchId: String?,
        @Field("jobType") jobType: String?,
        @Field("savingCard") savingCard: Boolean,
        @Field("paymentMethodType") paymentMethodType: String?,
        @Query("numberOfHours") numberOfHours: String?,
        @Query("planCode") planCode: String?
    ): Single<CreatePaymentIntentResponseDto>

    //For payment intent for plan with a payment method
    @FormUrlEncoded
    @POST("v2/create-payment-intent")
    fun createPaymentIntentWithPlan(
        @Field("uploadBatchId") uploadBatchId: String?,
        @Field("jobType") jobType: String?,
        @Field("savingCard") savingCard: Boolean,
        @Field("paymentMethodType") paymentMethodType: String?,
        @Field("paymentMethodId") paymentMethodId: String?,
        @Query("numberOfHours") numberOfHours: String?,
        @Query("planCode") planCode: String?
    ): Single<CreatePaymentIntentResponseDto>

    // update user billing details
    @POST("v2/user/updatebilling")
    fun updateBilling(@Body updateBillingRequestDto: UpdateBillingRequestDto): Single<UpdateBillingResponseDto>

    //update user profile details
    @POST("v2/user/update")
    fun updateUserProfile(@Body updateUserProfileDtoRequest: UpdateUserProfileDtoRequest): Single<MessageResponse>
}
