/*
 * Turns a click into one of several actions, chosen by an int code and carried out on a target
 * object that is cast to the class that code expects. Most codes read a fragment's form fields,
 * validate them locally, then start one API call through AppRepositoryImpl. Each such call is
 * subscribed on SchedulerProvider.io, observed on the main thread and handed to the view model's
 * track method with a pair of callback objects that receive the outcome. The other codes do local
 * UI work: clearing a search field, masking or unmasking a password, swapping a fragment or
 * starting an activity. The caller must pair each code with the right target class, because a
 * mismatch only fails when the view is clicked.
 */
package app.payment2;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.brinonor.R;
import com.brinonor.data.dto.AddressBillingRequestDto;
import com.brinonor.data.dto.UpdateBillingRequestDto;
import com.brinonor.data.model.Analytics;
import com.brinonor.data.model.Billing;
import com.brinonor.data.model.Country;
import com.brinonor.data.model.Sector;
import com.brinonor.data.dto.JobOptionsDto;
import com.brinonor.data.model.request.DrareMexRequestDto;
import com.brinonor.data.model.request.SignUpRequest;
import com.brinonor.presentation.billing.activity.BillingActivity;
import com.brinonor.presentation.home.HomeActivity;
import com.brinonor.presentation.recording.activity.RecordingActivity;

import java.util.Iterator;
import java.util.List;

import app.auth.ui.CompleteProfileFragment;
import app.auth.ui.SignUpFragment;
import app.billing.ui2.BillingDetailsCallback;
import app.billing.ui2.BillingViewModel;
import app.billing.ui2.BraintreeCallback;
import app.billing.ui2.BraintreePresenter;
import app.billing.ui2.DrareMexCallback;
import app.billing.ui2.DrareMexPresenter;
import app.binding.AbstractFormBinding;
import app.binding.BaseAmbersListBinding;
import app.binding.BillingAddressFormBase;
import app.binding.FragmentPaymentBinding;
import app.binding.CardDetailsFormBase;
import app.binding.PaymentMethodBinding;
import checks.Checks;
import common.ServiceLocator;
import ui.progress.ProgressDialogHolder;
import function.Action;
import host.BillingHost;
import ui.navigation.ActionButtonHolder;
import ui.navigation.HistoryFragment;
import app.register.FormValidationViewModel;
import app.register.RegisterCallback;
import app.register.RegisterHandler;
import app.register.ValidationViewModel;
import app.repository.AppRepositoryImpl;
import rx.RxUtils;
import scheduler.SchedulerProvider;
import textfield.PasswordToggleController;
import textfield.ProgressController;
import textfield.SearchFieldController;
import app.transcribe.IntendedUseCompanion;
import app.transcribe.TranscribeType;


/**
 * Each instance is fixed to one type code and one target, so one listener object always performs
 * the same action on the same object.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick and so also fixes the class target must have: 0
     * BillingDetailsFragment, 1 PaymentFragment, 2 PaymentMethodFragment, 3 HomeActivity, 4
     * BaseAmbersListBinding, 5 CompleteProfileFragment, 6 SignUpFragment, 8 SearchFieldController,
     * 9 ProgressController, 10 PasswordToggleController, 11 HistoryFragment, 12 Action; any value
     * with no case falls to the ActionButtonHolder default.
     */
    public final int type;
    /**
     * Cast on every click rather than at construction, so a wrong pairing with type shows up as a
     * ClassCastException only when the view is tapped.
     */
    public final Object target;

    public ClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Shared scratch variable: type 2 uses it for the plan code, and type 5 uses it first for
        // the country code and then, for business sign-ups, for the intended-use value.
        String code;
        int type = this.type;
        Object target = this.target;
        // Only type 10 assigns isPassword and only type 0 assigns hasVatNumber; every other branch
        // leaves both false.
        boolean isPassword = false;
        boolean hasVatNumber = false;
        switch (type) {
            case 0:
                // Builds a billing update from the address form, or first checks the VAT number
                // when one was entered.
                BillingDetailsFragment billingDetailsFragment = (BillingDetailsFragment) target;
                Checks.checkNotNullParameter("this$0", billingDetailsFragment);
                // The binding is read again before each field; if it is null at any step, the
                // branch ends in throwUninitializedPropertyAccessException("binding") followed by
                // throw null, so no request is built from a half-read form.
                BillingAddressFormBase billingAddressFormBase = billingDetailsFragment.binding;
                if (billingAddressFormBase != null) {
                    String firstName = String.valueOf(billingAddressFormBase.firstNameEditText.getText());
                    BillingAddressFormBase billingAddressFormBase2 = billingDetailsFragment.binding;
                    if (billingAddressFormBase2 != null) {
                        String lastName = String.valueOf(billingAddressFormBase2.lastNameEditText.getText());
                        BillingAddressFormBase billingAddressFormBase3 = billingDetailsFragment.binding;
                        if (billingAddressFormBase3 != null) {
                            String company = String.valueOf(billingAddressFormBase3.companyEditText.getText());
                            BillingAddressFormBase billingAddressFormBase4 = billingDetailsFragment.binding;
                            if (billingAddressFormBase4 != null) {
                                String vatNumber = String.valueOf(billingAddressFormBase4.vatNumberEditText.getText());
                                BillingAddressFormBase billingAddressFormBase5 = billingDetailsFragment.binding;
                                if (billingAddressFormBase5 != null) {
                                    String city = String.valueOf(billingAddressFormBase5.cityEditText.getText());
                                    // The country comes from the fragment's own lookup, not from a
                                    // text field, so the DTO carries an ISO code instead of the
                                    // displayed country name.
                                    String isoCountryCode = billingDetailsFragment.getIsoCountryCode();
                                    BillingAddressFormBase billingAddressFormBase6 = billingDetailsFragment.binding;
                                    if (billingAddressFormBase6 != null) {
                                        String address = String.valueOf(billingAddressFormBase6.addressEditText.getText());
                                        BillingAddressFormBase billingAddressFormBase7 = billingDetailsFragment.binding;
                                        if (billingAddressFormBase7 != null) {
                                            // Constructor order is city, country code, street
                                            // address, postal code; swapping two String arguments
                                            // compiles without error but sends the values in the
                                            // wrong fields.
                                            AddressBillingRequestDto addressBillingRequestDto = new AddressBillingRequestDto(city, isoCountryCode, address, String.valueOf(billingAddressFormBase7.postalCodeEditText.getText()));
                                            // The address object sits inside the update request,
                                            // after the name, company and VAT fields.
                                            UpdateBillingRequestDto updateBillingRequestDto = new UpdateBillingRequestDto(firstName, lastName, company, vatNumber, addressBillingRequestDto);
                                            BillingAddressFormBase billingAddressFormBase8 = billingDetailsFragment.binding;
                                            if (billingAddressFormBase8 == null) {
                                                Checks.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            } else if (String.valueOf(billingAddressFormBase8.vatNumberEditText.getText()).length() > 0) {
                                                hasVatNumber = true;
                                            }
                                            if (hasVatNumber) {
                                                // When a VAT number is present, this click only
                                                // starts the VAT check: validateVatNumber runs on
                                                // the io scheduler, its result is delivered on the
                                                // main thread, and BillingDetailsCallback instances
                                                // 10 and 11 receive the outcome.
                                                BillingViewModel viewModel = billingDetailsFragment.getViewModel();
                                                BillingAddressFormBase billingAddressFormBase9 = billingDetailsFragment.binding;
                                                if (billingAddressFormBase9 != null) {
                                                    String vatNumberToCheck = String.valueOf(billingAddressFormBase9.vatNumberEditText.getText());
                                                    // getClass() dereferences viewModel, so a null view
                                                    // model fails here before any repository access.
                                                    viewModel.getClass();
                                                    // The cast requires the view model's repository to
                                                    // be the concrete AppRepositoryImpl, whose appApi
                                                    // field is used directly.
                                                    AppRepositoryImpl appRepositoryImpl = (AppRepositoryImpl) viewModel.repository;
                                                    appRepositoryImpl.getClass();
                                                    viewModel.track(SubscribersKt.subscribeBy(RxUtils.observeOnMainThread(appRepositoryImpl.appApi.validateVatNumber(vatNumberToCheck).subscribeOn(SchedulerProvider.io), "appApi.validateVatNumber…dSchedulers.mainThread())"), (Function1) new BillingDetailsCallback(viewModel, 10), (Function1) new BillingDetailsCallback(viewModel, 11)));
                                                    return;
                                                }
                                                Checks.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            } else {
                                                // Without a VAT number the update DTO goes straight
                                                // to the view model's submit method, with no remote
                                                // check first.
                                                billingDetailsFragment.getViewModel().submit(updateBillingRequestDto);
                                                return;
                                            }
                                        }
                                        Checks.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Checks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Checks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Checks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            // The loading view is made visible before either request starts.
            // This branch never hides it again.
            case 1:
                // Confirms the order for the current upload batch through one of two repository
                // calls.
                PaymentFragment paymentFragment = (PaymentFragment) target;
                Checks.checkNotNullParameter("this$0", paymentFragment);
                FragmentPaymentBinding borderStroke = paymentFragment.binding;
                if (borderStroke != null) {
                    borderStroke.progressBar.setVisibility(View.VISIBLE);
                    DrareMexPresenter drareMexViewModel = paymentFragment.getViewModel();
                    // The batch id must be non-null; checkNotNullParameter rejects a null before
                    // either request is built.
                    String batchId = paymentFragment.getUploadBatchId();
                    drareMexViewModel.getClass();
                    Checks.checkNotNullParameter("uploadBatchId", batchId);
                    // isDirect on the presenter decides the route: createDirectJobs with
                    // DrareMexCallback 0 and 1, or createDrareMex with DrareMexCallback 10 and 11.
                    if (drareMexViewModel.isDirect) {
                        drareMexViewModel.track(SubscribersKt.subscribeBy(((AppRepositoryImpl) drareMexViewModel.repository).createDirectJobs(batchId), new DrareMexCallback(drareMexViewModel, 0), new DrareMexCallback(drareMexViewModel, 1)));
                        return;
                    }
                    // The non-direct request always uses the same fixed job options, the literal
                    // "cleanread" and "FIVE_DAYS" with false; nothing on screen changes them.
                    DrareMexRequestDto drareMexRequestDto = new DrareMexRequestDto(new JobOptionsDto("cleanread", "FIVE_DAYS", false));
                    drareMexViewModel.track(SubscribersKt.subscribeBy(((AppRepositoryImpl) drareMexViewModel.repository).createDrareMex(batchId, drareMexRequestDto), new DrareMexCallback(drareMexViewModel, 10), new DrareMexCallback(drareMexViewModel, 11)));
                    return;
                }
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                // Runs the payment flow that matches the selected payment method.
                PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) target;
                Checks.checkNotNullParameter("this$0", paymentMethodFragment);
                PaymentMethodBinding paymentMethodBinding = paymentMethodFragment.binding;
                if (paymentMethodBinding != null) {
                    View loadingIndicator = paymentMethodBinding.loadingPB;
                    Checks.checkNotNullExpressionValue("binding.loadingPB", loadingIndicator);
                    loadingIndicator.setVisibility(View.VISIBLE);
                    // All seven flags live on the fragment and survive between clicks, so they are
                    // cleared before one is set. Without the reset, a PAYPAL click after an IDEAL
                    // click would leave idealEnabled true, and because idealEnabled is tested
                    // before usesNonce the iDEAL flow would run.
                    paymentMethodFragment.isPaymentPending = false;
                    paymentMethodFragment.idealEnabled = false;
                    paymentMethodFragment.giropayEnabled = false;
                    paymentMethodFragment.sofortEnabled = false;
                    paymentMethodFragment.bancontactEnabled = false;
                    paymentMethodFragment.usesNonce = false;
                    paymentMethodFragment.cardEnabled = false;
                    // The type string is compared with each PaymentMethod constant's toString().
                    // The mapping is not one-to-one by name: GPAY sets cardEnabled, CREDIT_CARD
                    // sets isPaymentPending and PAYPAL sets usesNonce. An unmatched string leaves
                    // every flag false.
                    String selectedType = paymentMethodFragment.getPaymentType();
                    if (Checks.areEqual(selectedType, PaymentMethod.GPAY.toString())) {
                        paymentMethodFragment.cardEnabled = true;
                    } else if (Checks.areEqual(selectedType, PaymentMethod.BANCONTACT.toString())) {
                        paymentMethodFragment.bancontactEnabled = true;
                    } else if (Checks.areEqual(selectedType, PaymentMethod.SOFORT.toString())) {
                        paymentMethodFragment.sofortEnabled = true;
                    } else if (Checks.areEqual(selectedType, PaymentMethod.CREDIT_CARD.toString())) {
                        paymentMethodFragment.isPaymentPending = true;
                    } else if (Checks.areEqual(selectedType, PaymentMethod.GIROPAY.toString())) {
                        paymentMethodFragment.giropayEnabled = true;
                    } else if (Checks.areEqual(selectedType, PaymentMethod.PAYPAL.toString())) {
                        paymentMethodFragment.usesNonce = true;
                    } else if (Checks.areEqual(selectedType, PaymentMethod.IDEAL.toString())) {
                        paymentMethodFragment.idealEnabled = true;
                    }
                    // Card payment does not charge here. It opens a PaymentFragment whose
                    // arguments combine this fragment's arguments with the host activity's intent
                    // extras.
                    if (paymentMethodFragment.isPaymentPending) {
                        BillingHost billingHost = paymentMethodFragment.listener;
                        // With no listener attached, nothing is shown and control falls through to
                        // hiding the loader below.
                        if (billingHost != null) {
                            String uploadBatchId = paymentMethodFragment.getUploadBatchId();
                            String price = paymentMethodFragment.getPrice();
                            String path = paymentMethodFragment.getFilePath();
                            String roomPath = paymentMethodFragment.getRoomPath();
                            // A missing recording name becomes "", so the next fragment never
                            // receives a null under keyRecordingName.
                            String recordingName = paymentMethodFragment.requireArguments().getString("keyRecordingName");
                            if (recordingName == null) {
                                recordingName = "";
                            }
                            // getBoolean returns false when the key is absent.
                            boolean isFileOfUploadOrigin = paymentMethodFragment.requireArguments().getBoolean("keyIsFileOfUploadOrigin");
                            String paymentType = paymentMethodFragment.requireArguments().getString("keyPaymentType", "");
                            Checks.checkNotNullExpressionValue("requireArguments().getString(KEY_PAYMENT_TYPE, \"\")", paymentType);
                            // The listener must be a BillingActivity: its intent extras and
                            // showFragment are used directly.
                            BillingActivity billingActivity = (BillingActivity) billingHost;
                            Checks.checkNotNullParameter("uploadBatchId", uploadBatchId);
                            Checks.checkNotNullParameter("price", price);
                            Checks.checkNotNullParameter("path", path);
                            Checks.checkNotNullParameter("roomPath", roomPath);
                            // Each value reads getExtras() again; the defaults differ depending on
                            // whether the intent has any extras at all.
                            Bundle extras = billingActivity.getIntent().getExtras();
                            // Currency is "" when extras exist but lack the key, and null when the
                            // intent has no extras.
                            String currency = extras != null ? extras.getString("keyCurrencyValue", "") : null;
                            Bundle verbatimExtras = billingActivity.getIntent().getExtras();
                            // With extras present but the key missing, the price is -1.0; with no
                            // extras it is null and later stored as 0.0. So keyVerbatimPrice ends
                            // up -1.0 in the first case and 0.0 in the second.
                            Double verbatimPrice = verbatimExtras != null ? Double.valueOf(verbatimExtras.getDouble("keyPriceVerbatimReadValue", -1.0d)) : null;
                            Bundle cleanReadExtras = billingActivity.getIntent().getExtras();
                            Double cleanReadPrice = cleanReadExtras != null ? Double.valueOf(cleanReadExtras.getDouble("keyPriceCleanReadValue", -1.0d)) : null;
                            Bundle hoursExtras = billingActivity.getIntent().getExtras();
                            // getInt yields 0 when the key is missing from existing extras, while
                            // an intent without extras yields 1. For example, extras holding only
                            // a currency give 0 hours.
                            int numberOfHours = hoursExtras != null ? hoursExtras.getInt("keyNumberOfHours") : 1;
                            Bundle planExtras = billingActivity.getIntent().getExtras();
                            String planCode = planExtras != null ? planExtras.getString("keyPlanCode", "") : null;
                            // A missing plan code becomes "", so keyPlanCode is never null.
                            if (planCode != null) {
                                code = planCode;
                            } else {
                                code = "";
                            }
                            Fragment nextFragment = new PaymentFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("keyBatchId", uploadBatchId);
                            bundle.putString("keyPrice", price);
                            bundle.putString("keyPath", path);
                            bundle.putString("keyRoomPath", roomPath);
                            bundle.putString("keyRecordingName", recordingName);
                            bundle.putBoolean("keyIsFileOfUploadOrigin", isFileOfUploadOrigin);
                            bundle.putString("keyPaymentType", paymentType);
                            bundle.putString("keyCurrency", currency);
                            double verbatimValue = 0.0d;
                            // A null clean-read price is stored as 0.0; a -1.0 read from the
                            // extras is passed on unchanged.
                            bundle.putDouble("keyCleanreadPrice", cleanReadPrice != null ? cleanReadPrice.doubleValue() : 0.0d);
                            if (verbatimPrice != null) {
                                verbatimValue = verbatimPrice.doubleValue();
                            }
                            bundle.putDouble("keyVerbatimPrice", verbatimValue);
                            bundle.putInt("keyNumberOfHours", numberOfHours);
                            bundle.putString("keyPlanCode", code);
                            nextFragment.setArguments(bundle);
                            // The new fragment goes through the activity's showFragment with true;
                            // the loader is then hidden by the shared code after this if-chain.
                            billingActivity.showFragment(nextFragment, true);
                        }
                    } else if (paymentMethodFragment.idealEnabled) {
                        paymentMethodFragment.getPresenter().startPayment(paymentMethodFragment.getUploadBatchId());
                        return;
                    } else if (paymentMethodFragment.usesNonce) {
                        BraintreePresenter braintreeViewModel = paymentMethodFragment.getPresenter();
                        AppRepositoryImpl appRepositoryImpl = (AppRepositoryImpl) braintreeViewModel.repository;
                        appRepositoryImpl.getClass();
                        braintreeViewModel.track(SubscribersKt.subscribeBy(RxUtils.observeOnMainThread(appRepositoryImpl.appApi.getBraintreeClientToken().subscribeOn(SchedulerProvider.io), "appApi.getBraintreeClien…dSchedulers.mainThread())"), new BraintreeCallback(braintreeViewModel, 10), new BraintreeCallback(braintreeViewModel, 11)));
                        return;
                    } else if (paymentMethodFragment.sofortEnabled || paymentMethodFragment.giropayEnabled || paymentMethodFragment.bancontactEnabled || paymentMethodFragment.cardEnabled) {
                        paymentMethodFragment.getPresenter().startPayment(paymentMethodFragment.getUploadBatchId());
                        return;
                    }
                    // Reached only after the CREDIT_CARD navigation or when no known type matched.
                    // GONE hides the loader and frees its layout space.
                    paymentMethodBinding = paymentMethodFragment.binding;
                    if (paymentMethodBinding != null) {
                        View indicator = paymentMethodBinding.loadingPB;
                        Checks.checkNotNullExpressionValue("binding.loadingPB", indicator);
                        indicator.setVisibility(View.GONE);
                        return;
                    }
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                // Opens the recording screen and expects a result back.
                HomeActivity homeActivity = (HomeActivity) target;
                Checks.checkNotNullParameter("this$0", homeActivity);
                // The result comes back to HomeActivity tagged with request code 22, which is how
                // that result is told apart from others.
                homeActivity.startActivityForResult(new Intent(homeActivity, RecordingActivity.class), 22);
                return;
            case 4:
                // Clears the list's search bar in place; the binding is the target itself, not a
                // fragment holding it.
                BaseAmbersListBinding baseAmbersListBinding = (BaseAmbersListBinding) target;
                Checks.checkNotNullParameter("$this_apply", baseAmbersListBinding);
                baseAmbersListBinding.searchBar.getText().clear();
                return;
            case 5:
                // Validates the profile form and sends the sign-up request.
                CompleteProfileFragment completeProfileFragment = (CompleteProfileFragment) target;
                Checks.checkNotNullParameter("this$0", completeProfileFragment);
                // The country is checked first; an invalid country stops everything else, for
                // consumers and business users alike.
                if (!completeProfileFragment.isCountryValid()) {
                    CardDetailsFormBase cardDetailsFormBase = completeProfileFragment.binding;
                    if (cardDetailsFormBase != null) {
                        cardDetailsFormBase.layoutSecond.setError(completeProfileFragment.getString(R.string.invalid_country));
                        // Duration 0 is Toast.LENGTH_SHORT; the same message is also set as the
                        // error on the second layout, so it stays visible after the toast is gone.
                        Toast.makeText(completeProfileFragment.getContext(), completeProfileFragment.getString(R.string.invalid_country), 0).show();
                        return;
                    }
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (completeProfileFragment.isConsumer) {
                    // email and password must already be set on the fragment before this click; if
                    // either is missing, the branch ends in
                    // throwUninitializedPropertyAccessException naming that property.
                    String email = completeProfileFragment.email;
                    if (email == null) {
                        Checks.throwUninitializedPropertyAccessException("email");
                        throw null;
                    }
                    String password = completeProfileFragment.password;
                    if (password != null) {
                        CardDetailsFormBase cardDetailsFormBase2 = completeProfileFragment.binding;
                        if (cardDetailsFormBase2 != null) {
                            String thirdText = String.valueOf(cardDetailsFormBase2.textFieldThird.getText());
                            CardDetailsFormBase cardDetailsFormBase3 = completeProfileFragment.binding;
                            if (cardDetailsFormBase3 != null) {
                                String fourthText = String.valueOf(cardDetailsFormBase3.textFieldFourth.getText());
                                // Linear search for the country whose name equals the dropdown
                                // text; the first match wins, and no match gives "". For example,
                                // a list with a country named "France" with code "FR" and the
                                // dropdown showing "France" gives "FR".
                                List<Country> countryList = completeProfileFragment.countries;
                                if (countryList != null) {
                                    Iterator<Country> countryIterator = countryList.iterator();
                                    while (true) {
                                        if (countryIterator.hasNext()) {
                                            Country country = countryIterator.next();
                                            String countryName = country.getCountryName();
                                            CardDetailsFormBase cardDetailsFormBase4 = completeProfileFragment.binding;
                                            if (cardDetailsFormBase4 != null) {
                                                if (Checks.areEqual(countryName, cardDetailsFormBase4.dropdownSecond.getText().toString())) {
                                                    code = country.getCountryCode();
                                                    break;
                                                }
                                            } else {
                                                Checks.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            code = "";
                                            break;
                                        }
                                    }
                                    // Same lookup for the sector: exact, case-sensitive comparison
                                    // of the display name with dropdownFourth, returning its code
                                    // or "" if none matches.
                                    List<Sector> sectorList = completeProfileFragment.sectors;
                                    if (sectorList != null) {
                                        String sectorCode;
                                        Iterator<Sector> sectorIterator = sectorList.iterator();
                                        while (true) {
                                            if (sectorIterator.hasNext()) {
                                                Sector sector = sectorIterator.next();
                                                String userSectorName = sector.getUserSectorName();
                                                CardDetailsFormBase cardDetailsFormBase5 = completeProfileFragment.binding;
                                                if (cardDetailsFormBase5 != null) {
                                                    if (Checks.areEqual(userSectorName, cardDetailsFormBase5.dropdownFourth.getText().toString())) {
                                                        sectorCode = sector.getUserSectorCode();
                                                        break;
                                                    }
                                                } else {
                                                    Checks.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                sectorCode = "";
                                                break;
                                            }
                                        }
                                        CardDetailsFormBase cardDetailsFormBase6 = completeProfileFragment.binding;
                                        if (cardDetailsFormBase6 != null) {
                                            // Argument order is email, password, third field,
                                            // fourth field, country code, sector code, second
                                            // field, then the analytics tag "android_app".
                                            SignUpRequest signUpRequest = new SignUpRequest(email, password, thirdText, fourthText, code, sectorCode, String.valueOf(cardDetailsFormBase6.textFieldSecond.getText()), new Analytics("android_app"));
                                            // progressDialog must be initialised before any
                                            // sign-up click; it is shown only if it is not already
                                            // on screen.
                                            ProgressDialogHolder progressDialogHolder = completeProfileFragment.progressDialog;
                                            if (progressDialogHolder != null) {
                                                Dialog dialog = (Dialog) progressDialogHolder.getDialog();
                                                if (!dialog.isShowing()) {
                                                    dialog.show();
                                                }
                                                ValidationViewModel profileViewModel = completeProfileFragment.getProfileViewModel();
                                                profileViewModel.getClass();
                                                AppRepositoryImpl appRepositoryImpl = (AppRepositoryImpl) profileViewModel.repository;
                                                appRepositoryImpl.getClass();
                                                // The sign-up call runs on the io scheduler and
                                                // returns to the main thread, where RegisterCallback
                                                // 11 and 12 receive the outcome.
                                                profileViewModel.track(SubscribersKt.subscribeBy(RxUtils.observeOnMainThread(appRepositoryImpl.appApi.signUp(signUpRequest).subscribeOn(SchedulerProvider.io), "appApi.signUp(signUpRequ…dSchedulers.mainThread())"), (Function1) new RegisterCallback(profileViewModel, 11), (Function1) new RegisterCallback(profileViewModel, 12)));
                                                return;
                                            }
                                            Checks.throwUninitializedPropertyAccessException("progressDialog");
                                            throw null;
                                        }
                                        Checks.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Checks.throwUninitializedPropertyAccessException("sectors");
                                    throw null;
                                }
                                Checks.throwUninitializedPropertyAccessException("countries");
                                throw null;
                            }
                            Checks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Checks.throwUninitializedPropertyAccessException("password");
                    throw null;
                } else {
                    // Business sign-up additionally requires the usage and hours dropdowns; each
                    // empty one stops the click with its own toast.
                    CardDetailsFormBase cardDetailsFormBase11 = completeProfileFragment.binding;
                    if (cardDetailsFormBase11 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (TextUtils.isEmpty(cardDetailsFormBase11.dropdownFirst.getText().toString())) {
                        Toast.makeText(completeProfileFragment.getContext(), completeProfileFragment.getString(R.string.invalid_usages), 0).show();
                        return;
                    } else {
                        CardDetailsFormBase cardDetailsFormBase12 = completeProfileFragment.binding;
                        if (cardDetailsFormBase12 == null) {
                            Checks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else if (TextUtils.isEmpty(cardDetailsFormBase12.dropdownThird.getText().toString())) {
                            Toast.makeText(completeProfileFragment.getContext(), completeProfileFragment.getString(R.string.invalid_hours_planning), 0).show();
                            return;
                        } else {
                            // From here the steps match the consumer path until the request object
                            // exists; the extra fields are added afterwards.
                            String email = completeProfileFragment.email;
                            if (email == null) {
                                Checks.throwUninitializedPropertyAccessException("email");
                                throw null;
                            }
                            String password = completeProfileFragment.password;
                            if (password != null) {
                                CardDetailsFormBase cardDetailsFormBase13 = completeProfileFragment.binding;
                                if (cardDetailsFormBase13 != null) {
                                    String thirdText = String.valueOf(cardDetailsFormBase13.textFieldThird.getText());
                                    CardDetailsFormBase cardDetailsFormBase14 = completeProfileFragment.binding;
                                    if (cardDetailsFormBase14 != null) {
                                        String fourthText = String.valueOf(cardDetailsFormBase14.textFieldFourth.getText());
                                        List<Country> countryList = completeProfileFragment.countries;
                                        if (countryList != null) {
                                            Iterator<Country> countryIterator = countryList.iterator();
                                            while (true) {
                                                if (countryIterator.hasNext()) {
                                                    Country country = countryIterator.next();
                                                    String countryName = country.getCountryName();
                                                    CardDetailsFormBase cardDetailsFormBase15 = completeProfileFragment.binding;
                                                    if (cardDetailsFormBase15 != null) {
                                                        if (Checks.areEqual(countryName, cardDetailsFormBase15.dropdownSecond.getText().toString())) {
                                                            code = country.getCountryCode();
                                                            break;
                                                        }
                                                    } else {
                                                        Checks.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    code = "";
                                                    break;
                                                }
                                            }
                                            List<Sector> sectorList = completeProfileFragment.sectors;
                                            if (sectorList != null) {
                                                String sectorCode;
                                                Iterator<Sector> sectorIterator = sectorList.iterator();
                                                while (true) {
                                                    if (sectorIterator.hasNext()) {
                                                        Sector sector = sectorIterator.next();
                                                        String userSectorName = sector.getUserSectorName();
                                                        CardDetailsFormBase cardDetailsFormBase16 = completeProfileFragment.binding;
                                                        if (cardDetailsFormBase16 != null) {
                                                            if (Checks.areEqual(userSectorName, cardDetailsFormBase16.dropdownFourth.getText().toString())) {
                                                                sectorCode = sector.getUserSectorCode();
                                                                break;
                                                            }
                                                        } else {
                                                            Checks.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        sectorCode = "";
                                                        break;
                                                    }
                                                }
                                                CardDetailsFormBase cardDetailsFormBase17 = completeProfileFragment.binding;
                                                if (cardDetailsFormBase17 != null) {
                                                    SignUpRequest signUpRequest = new SignUpRequest(email, password, thirdText, fourthText, code, sectorCode, String.valueOf(cardDetailsFormBase17.textFieldSecond.getText()), new Analytics("android_app"));
                                                    // Always true inside this branch, so every business
                                                    // request gets billing, company, intended use and
                                                    // hours.
                                                    if (!completeProfileFragment.isConsumer) {
                                                        CardDetailsFormBase cardDetailsFormBase18 = completeProfileFragment.binding;
                                                        if (cardDetailsFormBase18 != null) {
                                                            // The billing object is built from the fifth text
                                                            // field alone.
                                                            signUpRequest.setBilling(new Billing(String.valueOf(cardDetailsFormBase18.textFieldFifth.getText())));
                                                            CardDetailsFormBase cardDetailsFormBase19 = completeProfileFragment.binding;
                                                            if (cardDetailsFormBase19 != null) {
                                                                signUpRequest.setCompany(String.valueOf(cardDetailsFormBase19.textFieldFirst.getText()));
                                                                // Matches the usage dropdown text against each
                                                                // TranscribeType key and sends that type's value,
                                                                // not the text shown.
                                                                IntendedUseCompanion intendedUseCompanion = TranscribeType.Companion;
                                                                CardDetailsFormBase cardDetailsFormBase20 = completeProfileFragment.binding;
                                                                if (cardDetailsFormBase20 != null) {
                                                                    String usageKey = cardDetailsFormBase20.dropdownFirst.getText().toString();
                                                                    intendedUseCompanion.getClass();
                                                                    Checks.checkNotNullParameter("key", usageKey);
                                                                    TranscribeType[] values = TranscribeType.values();
                                                                    int length = values.length;
                                                                    int index = 0;
                                                                    // The value defaults to OTHER's before the scan, so
                                                                    // text that matches no key, even a near miss in
                                                                    // spelling, is sent as OTHER.
                                                                    code = TranscribeType.OTHER.getValue();
                                                                    while (true) {
                                                                        if (index >= length) {
                                                                            break;
                                                                        }
                                                                        TranscribeType transcribeType = values[index];
                                                                        if (Checks.areEqual(transcribeType.getKey(), usageKey)) {
                                                                            code = transcribeType.getValue();
                                                                            break;
                                                                        }
                                                                        index++;
                                                                    }
                                                                    signUpRequest.setSignupIntendedUse(code);
                                                                    CardDetailsFormBase cardDetailsFormBase21 = completeProfileFragment.binding;
                                                                    if (cardDetailsFormBase21 != null) {
                                                                        // Hours are sent as the raw dropdown text, without
                                                                        // any mapping.
                                                                        signUpRequest.setSignupIntendedTranscribeUsageHours(cardDetailsFormBase21.dropdownThird.getText().toString());
                                                                    } else {
                                                                        Checks.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Checks.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Checks.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Checks.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    }
                                                    ProgressDialogHolder progressDialogHolder = completeProfileFragment.progressDialog;
                                                    if (progressDialogHolder != null) {
                                                        Dialog dialog = (Dialog) progressDialogHolder.getDialog();
                                                        if (!dialog.isShowing()) {
                                                            dialog.show();
                                                        }
                                                        ValidationViewModel profileViewModel = completeProfileFragment.getProfileViewModel();
                                                        profileViewModel.getClass();
                                                        AppRepositoryImpl appRepositoryImpl = (AppRepositoryImpl) profileViewModel.repository;
                                                        appRepositoryImpl.getClass();
                                                        profileViewModel.track(SubscribersKt.subscribeBy(RxUtils.observeOnMainThread(appRepositoryImpl.appApi.signUp(signUpRequest).subscribeOn(SchedulerProvider.io), "appApi.signUp(signUpRequ…dSchedulers.mainThread())"), (Function1) new RegisterCallback(profileViewModel, 11), (Function1) new RegisterCallback(profileViewModel, 12)));
                                                        return;
                                                    }
                                                    Checks.throwUninitializedPropertyAccessException("progressDialog");
                                                    throw null;
                                                }
                                                Checks.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Checks.throwUninitializedPropertyAccessException("sectors");
                                            throw null;
                                        }
                                        Checks.throwUninitializedPropertyAccessException("countries");
                                        throw null;
                                    }
                                    Checks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Checks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Checks.throwUninitializedPropertyAccessException("password");
                            throw null;
                        }
                    }
                }
            case 6:
                // Checks the sign-up form locally and then asks the API whether the email can be
                // used.
                SignUpFragment signUpFragment = (SignUpFragment) target;
                String consumerLabel = SignUpFragment.Companion.getConsumerLabel();
                Checks.checkNotNullParameter("this$0", signUpFragment);
                AbstractFormBinding abstractFormBinding = signUpFragment.binding;
                if (abstractFormBinding != null) {
                    // The email is checked first; an invalid email shows only the email error,
                    // even when the password is also too short.
                    if (ServiceLocator.isValidEmail(String.valueOf(abstractFormBinding.secondInput.getText()))) {
                        AbstractFormBinding abstractFormBinding2 = signUpFragment.binding;
                        if (abstractFormBinding2 != null) {
                            // length() counts characters, so a seven-character password is
                            // rejected with a toast and eight characters pass.
                            if (abstractFormBinding2.thirdInput.length() < 8) {
                                Toast.makeText(signUpFragment.getContext(), signUpFragment.getString(R.string.invalid_password_length), 0).show();
                                return;
                            } else if (signUpFragment.isFormValid()) {
                                AbstractFormBinding abstractFormBinding3 = signUpFragment.binding;
                                if (abstractFormBinding3 != null) {
                                    // Both password errors are cleared before the request, so
                                    // errors left from an earlier failed attempt are removed.
                                    abstractFormBinding3.thirdInputLayout.setError((CharSequence) null);
                                    AbstractFormBinding abstractFormBinding4 = signUpFragment.binding;
                                    if (abstractFormBinding4 != null) {
                                        abstractFormBinding4.firstInputLayout.setError((CharSequence) null);
                                        FormValidationViewModel formViewModel = signUpFragment.getViewModel();
                                        AbstractFormBinding abstractFormBinding5 = signUpFragment.binding;
                                        if (abstractFormBinding5 != null) {
                                            String email = String.valueOf(abstractFormBinding5.secondInput.getText());
                                            formViewModel.getClass();
                                            AppRepositoryImpl appRepositoryImpl = (AppRepositoryImpl) formViewModel.repository;
                                            appRepositoryImpl.getClass();
                                            // checkEmail runs on the io scheduler and returns on
                                            // the main thread; RegisterHandler 0 and 1 receive the
                                            // result.
                                            formViewModel.track(SubscribersKt.subscribeBy(RxUtils.observeOnMainThread(appRepositoryImpl.appApi.checkEmail(email).subscribeOn(SchedulerProvider.io), "appApi.checkEmail(email)…dSchedulers.mainThread())"), new RegisterHandler(formViewModel, 0), new RegisterHandler(formViewModel, 1)));
                                            return;
                                        }
                                        Checks.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Checks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Checks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                AbstractFormBinding abstractFormBinding6 = signUpFragment.binding;
                                if (abstractFormBinding6 != null) {
                                    // The same mismatch message is placed on both password layouts
                                    // so that each field shows it.
                                    abstractFormBinding6.thirdInputLayout.setError(signUpFragment.getString(R.string.invalid_password_match));
                                    AbstractFormBinding abstractFormBinding7 = signUpFragment.binding;
                                    if (abstractFormBinding7 != null) {
                                        abstractFormBinding7.firstInputLayout.setError(signUpFragment.getString(R.string.invalid_password_match));
                                        return;
                                    }
                                    Checks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Checks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Checks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        AbstractFormBinding abstractFormBinding8 = signUpFragment.binding;
                        if (abstractFormBinding8 != null) {
                            abstractFormBinding8.secondInputLayout.setError(signUpFragment.getString(R.string.invalid_email));
                            return;
                        }
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 7:
                com.google.android.material.datepicker.o_2 datePicker = (com.google.android.material.datepicker.o_2) target;
                int pickerValue = com.google.android.material.datepicker.o_2.n1;
                datePicker.l0();
                throw null;
            case 8:
                // Clears the controlled field; when no EditText is attached, the click does
                // nothing, not even a state refresh.
                SearchFieldController searchFieldController = (SearchFieldController) target;
                EditText editText = searchFieldController.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // refreshState follows the clear so the controller's UI reflects the now-empty
                    // field.
                    searchFieldController.refreshState();
                    return;
                }
                return;
            // Delegates entirely to the controller's toggle.
            case 9:
                ((ProgressController) target).toggle();
                return;
            case 10:
                // Switches a text field between masked and plain display while keeping the cursor
                // where it was.
                PasswordToggleController passwordToggleController = (PasswordToggleController) target;
                TextView textView = passwordToggleController.textView;
                if (textView != null) {
                    // The caret is read before the transformation changes, because swapping the
                    // transformation method can move the selection.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentTextView = passwordToggleController.textView;
                    if (currentTextView != null && (currentTextView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        isPassword = true;
                    }
                    // A field currently masked with PasswordTransformationMethod gets null, which
                    // shows plain text; any other state, including a different transformation,
                    // gets masked.
                    passwordToggleController.textView.setTransformationMethod(isPassword ? null : PasswordTransformationMethod.getInstance());
                    // getSelectionEnd returns -1 when there is no selection, so restoring is
                    // skipped in that case.
                    if (selectionEnd >= 0) {
                        passwordToggleController.textView.setSelection(selectionEnd);
                    }
                    passwordToggleController.refreshState();
                    return;
                }
                return;
            case 11:
                HistoryFragment historyFragment = (HistoryFragment) target;
                Checks.checkNotNullParameter("this$0", historyFragment);
                historyFragment.K().m();
                return;
            case 12:
                // The target is itself the callback; it must be non-null, and it is invoked with
                // no arguments.
                Action onPressed = (Action) target;
                Checks.checkNotNullParameter("$onPressed", onPressed);
                onPressed.invoke();
                return;
            default:
                // Every type without its own case, including negative values, lands here and needs
                // an ActionButtonHolder target whose action is invoked.
                ActionButtonHolder actionButtonHolder = (ActionButtonHolder) target;
                actionButtonHolder.action.invoke();
                return;
        }
    }
}
