package ui.dialog

import android.content.DialogInterface
import android.widget.EditText
import android.widget.Toast
import app.auth.ui.LoginFragment
import app.register.LoginHandler
import app.repository.AppRepositoryImpl
import com.brinonor.R
import com.brinonor.data.model.request.ResetPasswordRequest
import common.ServiceLocator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The send button of the forgot-password dialog: a well-formed address asks the server to mail a
 * reset link, and the server's message or error is toasted by [LoginHandler]. [index] tells the
 * merged listeners apart.
 */
class ForgotPasswordListener(
    private val fragment: LoginFragment,
    private val index: Int,
    private val input: EditText
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val email = input.text.toString().trim()
        if (!ServiceLocator.isValidEmail(email)) {
            Toast.makeText(fragment.context, R.string.invalid_email, Toast.LENGTH_SHORT).show()
            return
        }
        val vm = fragment.getLoginViewModel()
        vm.addDisposable(
            (vm.repository as AppRepositoryImpl).appApi.recoverPassword(ResetPasswordRequest(email))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(LoginHandler(vm, 4), LoginHandler(vm, 5))
        )
    }
}
