/*
 * A single click listener class serves two buttons of VelmeRiaActivity, chosen by the type given
 * at construction. Type 0 reads the title and notes typed into the activity's notes binding. It
 * sends them as an update for the record whose id is the activity's titleLazy value, going through
 * the view model's repository API. Every other type closes the activity.
 */
package velmeria;

import android.view.View;

import app.binding.BaseNotesBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import app.repository.AppRepositoryImpl;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.transcription2.VelmeRiaViewModel;
import app.transcription2.UpdateRecordCallback;

import com.brinonor.data.dto.UpdateRecordRequestDto;
import com.brinonor.presentation.velmeria.activity.VelmeRiaActivity;
import io.reactivex.rxjava3.kotlin.SubscribersKt;

public final class VelmeRiaClickListener implements View.OnClickListener {
    public final int type;
    public final VelmeRiaActivity activity;

    public VelmeRiaClickListener(VelmeRiaActivity velmeRiaActivity, int i) {
        this.type = i;
        this.activity = velmeRiaActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        VelmeRiaActivity velmeRiaActivity = this.activity;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(velmeRiaActivity, "this$0");
                VelmeRiaViewModel velmeRiaViewModel = (VelmeRiaViewModel) velmeRiaActivity.viewModel.getValue();
                String recordId = (String) velmeRiaActivity.titleLazy.getValue();
                BaseNotesBinding baseNotesBinding = velmeRiaActivity.binding;
                // A null binding means the property was never assigned, so the Kotlin helper
                // raises its uninitialized-property exception; that helper always throws, and the
                // throw null after it only ends the branch for the compiler.
                if (baseNotesBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String title = String.valueOf(baseNotesBinding.titleEt.getText());
                BaseNotesBinding notesBinding = velmeRiaActivity.binding;
                if (notesBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String notes = String.valueOf(notesBinding.recordingNotesEt.getText());
                velmeRiaViewModel.getClass();
                Intrinsics.checkNotNullParameter(recordId, "recordId");
                // The DTO takes title, notes and then recordId, so the id is sent both in the
                // request path and in the body.
                UpdateRecordRequestDto updateRecordRequestDto = new UpdateRecordRequestDto(title, notes, recordId);
                AppRepositoryImpl appRepositoryImpl = (AppRepositoryImpl) velmeRiaViewModel.repository;
                appRepositoryImpl.getClass();
                // The request runs on the io scheduler, and its outcome is delivered on the main
                // thread to one of the two UpdateRecordCallback instances; the returned disposable
                // is handed to the view model's addDisposable.
                velmeRiaViewModel.addDisposable(SubscribersKt.subscribeBy(appRepositoryImpl.appApi.updateRecord(recordId, updateRecordRequestDto).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), new UpdateRecordCallback(velmeRiaViewModel, 0), new UpdateRecordCallback(velmeRiaViewModel, 1)));
                return;
            // Any type other than 0, not only 1, simply finishes the activity.
            default:
                Intrinsics.checkNotNullParameter(velmeRiaActivity, "this$0");
                velmeRiaActivity.finish();
                return;
        }
    }
}
