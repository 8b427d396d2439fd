/*
 * Presenter for the convert-to-text screen that loads plans, quotes prices and submits jobs
 * through the app API. The plan and price requests run on the IO scheduler, pass through
 * observeOnMainThread, and are registered with addDisposable. Errors go to a RecordingCallback
 * that carries a per-request number, and results go to a per-request lambda that holds this
 * presenter. Fields such as balance, planCode, quantity and manualInvoiceEnabled hold state shared
 * with those callbacks and with the screen. selectPlan sets planCode before it calls
 * loadAutomaticBalance, which reads that field.
 */
package app.draremex;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import app.dispatch.StringUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.binding.AbstractEditorBinding;
import app.convert.ConvertIntoTextFragment;
import app.repository.AppRepositoryImpl;
import app.repository.DrareMexRepository;
import app.ui2.ClickLambda;

import com.brinonor.R;
import com.brinonor.data.dto.JobOptionsDto;
import com.brinonor.data.model.request.DrareMexRequestDto;

import app.convert.view.ConvertIntoTextView;

import java.util.Arrays;
import java.util.Locale;

import constants.AppConstants;

import androidx.core.content.ContextCompat;

import app.session.SessionPreferences;

import com.brinonor.data.model.PlansAndPrices;

import io.reactivex.rxjava3.kotlin.SubscribersKt;

import app.callbacks.PlansResultCallback;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.base.BasePresenter;

public final class DrareMexPresenter extends BasePresenter<ConvertIntoTextView> {
    public final DrareMexRepository repository;
    /**
     * Null until set elsewhere; formatBalance shows null as 0.00.
     */
    public Double balance;
    public Double price;
    /**
     * Set by loadTranscriptionPrice to the file language it quotes for.
     */
    public String transcriptionId;
    public int step;
    public int quantity;
    /**
     * Set to true by showBalanceState when the plan type is manual or the account allows manual
     * invoices. This class never sets it back to false.
     */
    public boolean manualInvoiceEnabled;
    /**
     * Sent as the first argument of getDirectPriceAfterVat. selectPlan sets it from the plan's
     * code, or to empty when the code is null.
     */
    public String planCode;
    /** The plans offered, as GET v2/plans returned them. */
    public java.util.List<PlansAndPrices> plans;
    /** The plan whose extra-hour price is shown. */
    public PlansAndPrices currentPlan;
    /** The plan the user picked; null until one is picked. */
    public PlansAndPrices selectedOption;

    /**
     * Uses the English locale so the decimal separator is always a dot, whatever the device
     * locale. For example, a balance of 7.5 gives "7.50", and a null balance gives "0.00".
     */
    public final String formatBalance() {
        Double d;
        Locale locale = Locale.ENGLISH;
        String format = "%.2f";
        Object[] objArr = new Object[1];
        if (this.balance == null) {
            d = Double.valueOf(0.0);
        } else {
            d = this.balance;
        }
        objArr[0] = d;
        String balanceFormatted = String.format(locale, format, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(balanceFormatted, "format(locale, format, *args)");
        return balanceFormatted;
    }

    public final void uploadBatch(String uploadBatchId, boolean verbatimChecked) {
        Intrinsics.checkNotNullParameter(uploadBatchId, "uploadBatchId");
        Object constant = AppConstants.INSTANCE;
        // The manual captions plan type submits the job at once, with no price check.
        if (Intrinsics.areEqual(SessionPreferences.getPlanType(), "MANUAL_CAPTIONS_AND_TRANSCRIPTIONS")) {
            submitDrareMex(uploadBatchId, verbatimChecked);
            return;
        }

        boolean allowManualInvoice = true;
        // The negations cancel out, so this tests whether the flag equals Boolean.FALSE. Together
        // with the null test, only a flag of Boolean.TRUE keeps allowManualInvoice true.
        if (!(!Intrinsics.areEqual(SessionPreferences.getAccount().getAllowManualInvoice(), Boolean.FALSE)) || SessionPreferences.getAccount().getAllowManualInvoice() == null) {
            allowManualInvoice = false;
        }

        // Accounts that allow manual invoices also skip the price quote.
        if (allowManualInvoice) {
            submitDrareMex(uploadBatchId, verbatimChecked);
            return;
        }

        // The task and the FIVE_DAYS deadline match what submitDrareMex sends. Change both
        // together so the quoted price fits the job that is created.
        final String drareMexTask = verbatimChecked ? "cleanread" : "verbatim";
        AppRepositoryImpl drareMexRepository = (AppRepositoryImpl) this.repository;
        drareMexRepository.getClass();
        // The quote goes to ClickLambda with verbatimChecked and code 7. Failures go to
        // RecordingCallback with the same code 7.
        addDisposable(SubscribersKt.subscribeBy(StringUtils.observeOnMainThread(
                drareMexRepository.appApi.getPerfectPriceAfterVat(uploadBatchId, drareMexTask, "FIVE_DAYS")
                        .subscribeOn(Schedulers.io()),
                "appApi.perfectPriceAfter…dSchedulers.mainThread())"),
                new RecordingCallback(this, 7), value -> (kotlin.Unit) new ClickLambda(this, verbatimChecked, 7).invoke(value)));
    }

    /**
     * With a null language, the attached view shows "Language not found" and no request is made.
     * Without a view, the call just returns. retry is passed unchanged to PlansResultCallback.
     */
    public final void loadPlansAndPrices(String activeLanguage, boolean retry) {
        if (activeLanguage == null) {
            ConvertIntoTextView target = (ConvertIntoTextView) view;
            if (target != null) {
                ((ConvertIntoTextFragment) target).showError("Language not found");
                return;
            }
            return;
        }
        AppRepositoryImpl drareMexRepository = (AppRepositoryImpl) repository;
        drareMexRepository.getClass();
        addDisposable(SubscribersKt.subscribeBy(StringUtils.observeOnMainThread(
                drareMexRepository.appApi.getPlans(activeLanguage)
                        .subscribeOn(Schedulers.io()),
                "appApi.getPlansAndPrices…dSchedulers.mainThread())"),
                new RecordingCallback(this, 0), new PlansResultCallback(this, retry)));
    }

    public final void loadTranscriptionPrice(int quantity, final String fileLanguage) {
        // Stored before the request starts, so the field holds the new language even if the
        // request fails.
        transcriptionId = fileLanguage;
        AppRepositoryImpl drareMexRepository = (AppRepositoryImpl) this.repository;
        drareMexRepository.getClass();
        // The quantity parameter goes only to the request. The quantity field is left unchanged.
        addDisposable(SubscribersKt.subscribeBy(StringUtils.observeOnMainThread(
                drareMexRepository.appApi.getPerfectPriceSingleFile(quantity, fileLanguage, "transcription")
                        .subscribeOn(Schedulers.io()),
                "appApi.perfectPriceAfter…dSchedulers.mainThread())"),
                new RecordingCallback(this, 2), new QuoteUpdateLambda(1, this, fileLanguage)));
    }

    /**
     * Uses the stored planCode, which stays empty until a plan is selected. batchSize and isStartup go
     * to the result callback.
     */
    public final void loadAutomaticBalance(int batchSize, boolean isStartup) {
        // Read at call time, so it is empty unless selectPlan or other code has set it first.
        String uploadBatchId = planCode;
        AppRepositoryImpl drareMexRepository = (AppRepositoryImpl) repository;
        addDisposable(SubscribersKt.subscribeBy(StringUtils.observeOnMainThread(
                drareMexRepository.appApi.getDirectPriceAfterVat(uploadBatchId, batchSize)
                        .subscribeOn(Schedulers.io()),
                "appApi.getAutomaticBalan…dSchedulers.mainThread())"),
                new RecordingCallback(this, 3), new ExtraHourLambda(batchSize, this, isStartup)));
    }

    /**
     * Defaults: price 0.0, planCode empty rather than null, and step and quantity start at 1.
     */
    public DrareMexPresenter(DrareMexRepository repository) {
        super();
        // A null repository throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.price = 0.0;
        this.planCode = "";
        this.step = 1;
        this.quantity = 1;
    }

    /**
     * Runs three independent checks in order. First, a not-enough-credit layout for the given
     * batch size. Second, layout changes for the manual and unlimited plan types. Third, the
     * account's manual-invoice flag. When the view is detached, the screen steps are skipped, but
     * manualInvoiceEnabled is still set.
     */
    public final void showBalanceState(long batchSize) {
        Object constant = AppConstants.INSTANCE;
        String mode = SessionPreferences.getPlanType();
        // With not enough credit, AUTOMATIC_MONTHLY hides the credit layout and shows a disabled
        // grey plan button. Every other plan type shows the buy-credit layout and its info, and
        // hides the plan button.
        if (Intrinsics.areEqual(SessionPreferences.getCreditStatus(batchSize), "NOT_ENOUGH_CREDIT")) {
            ConvertIntoTextView target = (ConvertIntoTextView) view;
            if (target != null) {
                boolean isAutomatic = Intrinsics.areEqual(mode, "AUTOMATIC_MONTHLY");
                ConvertIntoTextFragment fragment = (ConvertIntoTextFragment) target;
                AbstractEditorBinding binding = fragment.binding;
                if (isAutomatic) {
                    // Each use re-reads fragment.binding. A view that is attached but has no
                    // binding set throws UninitializedPropertyAccessException.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        binding.creditLayout.setVisibility(View.GONE);
                        AbstractEditorBinding binding1 = fragment.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding1.planButton.setVisibility(View.VISIBLE);
                        AbstractEditorBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            binding2.planButton.setEnabled(false);
                            AbstractEditorBinding binding3 = fragment.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Context context = fragment.requireContext();
                            int color = ContextCompat.getColor(context, R.color.text_grey);
                            binding3.planButton.setTextColor(color);
                        }
                    }
                } else if (binding != null) {
                    binding.buyCreditLayout.setVisibility(View.VISIBLE);
                    AbstractEditorBinding binding4 = fragment.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        binding4.buyCreditInfo.setVisibility(View.VISIBLE);
                        AbstractEditorBinding binding5 = fragment.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            binding5.planButton.setVisibility(View.GONE);
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The same monthly test picks the message. Both branches then color it red and
                // give the buy button a round background.
                int balanceStringRes = isAutomatic ? R.string.not_sufficient_balance : R.string.not_sufficient_balance_credit;
                AbstractEditorBinding binding6 = fragment.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    binding6.balanceMessage.setText(fragment.getString(balanceStringRes));
                    AbstractEditorBinding binding7 = fragment.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Context context2 = fragment.requireContext();
                    int color2 = ContextCompat.getColor(context2, R.color.bt_error_red);
                    binding7.balanceMessage.setTextColor(color2);
                    AbstractEditorBinding binding8 = fragment.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        Drawable rawBuyBtnBackground = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.button_round);
                        binding8.buyButton.setBackground(rawBuyBtnBackground);
                    }
                }
            }
        }

        // Checked whether or not credit was short. It only resets the quantity text to "1", while
        // the presenter's quantity field keeps its value.
        if (Intrinsics.areEqual(mode, "MANUAL_CAPTIONS_AND_TRANSCRIPTIONS")) {
            ConvertIntoTextView target2 = (ConvertIntoTextView) view;
            if (target2 != null) {
                AbstractEditorBinding binding = ((ConvertIntoTextFragment) target2).binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.quantityValue.setText("1");
            }

            ConvertIntoTextView target3 = (ConvertIntoTextView) view;
            if (target3 != null) {
                ((ConvertIntoTextFragment) target3).hideSections();
            }

            manualInvoiceEnabled = true;
        } else if (Intrinsics.areEqual(mode, "AUTOMATIC_UNLIMITED")) {
            ConvertIntoTextView target4 = (ConvertIntoTextView) view;
            if (target4 != null) {
                ConvertIntoTextFragment fragment2 = (ConvertIntoTextFragment) target4;
                AbstractEditorBinding binding = fragment2.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    binding.creditLayout.setVisibility(View.GONE);
                    AbstractEditorBinding binding2 = fragment2.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        // Invisible rather than gone, so the balance layout keeps its space while
                        // hidden, unlike its siblings.
                        binding2.balanceLayout.setVisibility(View.INVISIBLE);
                        AbstractEditorBinding binding3 = fragment2.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            binding3.buyButton.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        // Only Boolean.TRUE counts here; false or null leave the field unchanged. With the manual
        // plan type and this flag both set, hideSections runs twice.
        if (Intrinsics.areEqual(SessionPreferences.getAccount().getAllowManualInvoice(), Boolean.TRUE)) {
            manualInvoiceEnabled = true;
            ConvertIntoTextView target5 = (ConvertIntoTextView) view;
            if (target5 != null) {
                ((ConvertIntoTextFragment) target5).hideSections();
            }
        }
    }

    /**
     * Builds a job with a fixed FIVE_DAYS deadline and no captions. A checked verbatim box maps to
     * "cleanread" and an unchecked one to "verbatim". Unlike the price requests, this call sets no
     * schedulers itself. The result goes to QuoteUpdateLambda with code 2 and the batch id, and
     * failures go to RecordingCallback with code 4.
     */
    public final void submitDrareMex(final String uploadBatchId, boolean verbatimChecked) {
        String drareMexTask;
        if (verbatimChecked) {
            drareMexTask = "cleanread";
        } else {
            drareMexTask = "verbatim";
        }
        String deadline = "FIVE_DAYS";
        boolean addCaptions = false;

        JobOptionsDto jobOptions = new JobOptionsDto(
                drareMexTask, deadline, addCaptions);
        DrareMexRequestDto drareMexRequest = new DrareMexRequestDto(jobOptions);

        AppRepositoryImpl drareMexRepository = (AppRepositoryImpl) this.repository;
        addDisposable(SubscribersKt.subscribeBy(
                drareMexRepository.createDrareMex(uploadBatchId, drareMexRequest),
                new RecordingCallback(this, 4), new QuoteUpdateLambda(2, this, uploadBatchId)));
    }

    /**
     * Makes the plan the one whose hours are bought, starting from one hour, and loads the price
     * of that hour. At start-up the plan is only shown; a later call counts as the user's pick.
     */
    public final void selectPlan(PlansAndPrices plan, boolean isStartup) {
        // A null plan changes no field and starts no request.
        if (plan == null) {
            return;
        }
        currentPlan = plan;
        if (!isStartup) {
            selectedOption = plan;
        }
        // A null code becomes an empty string, so planCode is never null.
        planCode = plan.getCode() == null ? "" : plan.getCode();
        // The hour count always restarts at one. For example, after four hours were chosen,
        // picking a plan requests the price for 1.
        quantity = 1;
        loadAutomaticBalance(quantity, isStartup);
    }
}
