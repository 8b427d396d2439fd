package com.brinonor.presentation.changepassword.activity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.binding.DataBindingBase
import app.changepassword.callbacks.PasswordEditTextListener
import app.repository.AppRepositoryImpl
import app.repository.DrareMexRepository
import app.session.SessionPreferences
import com.brinonor.R
import com.brinonor.data.dto.UpdateUserRequestDto
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.get
import ui.extensions.afterTextChanged

/**
 * Sets a new password for the signed-in user. The password follows the sign-up rule and must be
 * typed twice; it is sent with the user's other settings as a user update.
 */
class ChangePasswordActivity : AppCompatActivity() {

    lateinit var binding: DataBindingBase
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingBase.inflate(layoutInflater)
        setContentView(binding.root)

        binding.submitButton.isEnabled = false
        binding.passwordEt.afterTextChanged(PasswordEditTextListener(this, 0))
        binding.confirmPasswordEt.afterTextChanged(PasswordEditTextListener(this, 1))
        binding.closeButton.setOnClickListener { finish() }
        binding.submitButton.setOnClickListener { submit() }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Enabled when both fields match and the password has at least 8 characters, an uppercase
     * letter, a digit, one of !@#$%^&*+=?, and no space at either end.
     */
    fun updateSubmitButton() {
        val password = binding.passwordEt.text.toString()
        binding.submitButton.isEnabled = password == binding.confirmPasswordEt.text.toString() &&
            password.length >= 8 &&
            password != password.lowercase() &&
            password.contains(Regex("\\d")) &&
            password.contains(Regex("[!@#$%^&*+=?,]")) &&
            !password.startsWith(" ") && !password.endsWith(" ")
    }

    private fun submit() {
        val user = SessionPreferences.getCurrentUser()
        val request = UpdateUserRequestDto(user.sectorCode, user.countryCode, user.language, user.userName, binding.passwordEt.text.toString())
        disposables.add(
            (get<DrareMexRepository>() as AppRepositoryImpl).appApi.updateUser(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Toast.makeText(this, it.message ?: getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show() },
                    onSuccess = {
                        Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        finish()
                    }
                )
        )
    }

    companion object {
        /**
         * The form the field listeners call.
         */
        @JvmStatic
        fun updateSubmitButton(activity: ChangePasswordActivity) = activity.updateSubmitButton()
    }
}
