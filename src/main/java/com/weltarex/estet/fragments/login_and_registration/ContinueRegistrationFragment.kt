/*
 * Finishes registration for a card that has already been checked: the checked card data arrives in
 * the fragment arguments and prefills the form. Six text-change streams are combined so that the
 * register button is enabled only while every field is non-empty. On click the passwords are
 * checked for length and equality, then a register request is sent, and on success a login is sent
 * with the entered email and password. The name parts are parsed into fields just before the
 * request is built. Each network call is tracked through addDisposable and turns the loading state
 * on, then off.
 */
package com.weltarex.estet.fragments.login_and_registration

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.jakewharton.rxbinding2.widget.RxTextView
import com.weltarex.estet.R
import com.weltarex.estet.activities.MainActivity
import com.weltarex.estet.api.model.check_card.CheckCardResponse
import com.weltarex.estet.api.model.login.EsthetUser
import com.weltarex.estet.api.model.login.LoginRequest
import com.weltarex.estet.api.model.register.RegisterRequest
import com.weltarex.estet.api.model.register.RegisterResponse
import com.weltarex.estet.databinding.FragmentContinueRegistrationBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.storage.EsthetStorage
import com.weltarex.estet.utils.RxUtil

import io.reactivex.Observable
import io.reactivex.functions.Function6

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ContinueRegistrationFragment : BaseFragment<FragmentContinueRegistrationBinding>() {
    /**
     * These three name parts are overwritten by parseFullName each time a request is built; parts
     * it does not reach keep their earlier values.
     */
    private var firstName = ""
    private var middleName = ""
    private var lastName = ""
    /**
     * Read from the arguments in onViewCreated; later code dereferences it with !!, so it must be
     * present.
     */
    private var checkCardResponse: CheckCardResponse? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentContinueRegistrationBinding {
        binding = FragmentContinueRegistrationBinding.inflate(inflater, container, false)
        // Stores the binding and returns it, so the rest of the fragment can reach views through
        // binding.
        return binding!!
    }

    override fun getTitle(): String
        = getString(R.string.registration)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments must hold a CheckCardResponse under CARD_NUMBER_TAG; requireArguments
        // throws if no arguments were set at all.
        checkCardResponse = requireArguments().getParcelable(CARD_NUMBER_TAG)

        val cardDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        // The name is shown as last, first, middle, which is the order parseFullName later splits
        // it back into.
        binding?.name?.setText(String.format("%s %s %s",
            checkCardResponse!!.lastName,
            checkCardResponse!!.firstName,
            checkCardResponse!!.middleName))
        binding?.email?.setText(checkCardResponse!!.email)
        binding?.phone?.setText(checkCardResponse!!.phone)
        // Card birthdates come as dd/MM/yyyy and are shown as yyyy-MM-dd, e.g. "05/03/1990"
        // becomes "1990-03-05"; if parsing fails the birthday field is left as it was.
        try {
            val date = cardDateFormat.parse(checkCardResponse!!.birthdate)
            binding?.birthday?.setText(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date))
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // textChanges emits the current text on subscribe, so the combined check runs once at
        // start and the button starts disabled when any prefilled field is empty.
        val nameObs: Observable<CharSequence> = RxTextView.textChanges(binding!!.name)
        val birthdayObs = RxTextView.textChanges(binding!!.birthday)
        val emailObs = RxTextView.textChanges(binding!!.email)
        val phoneObs = RxTextView.textChanges(binding!!.phone)
        val passwordObs = RxTextView.textChanges(binding!!.registrationPassword.passwordEditText!!)
        val confirmPasswordObs = RxTextView.textChanges(binding!!.registrationConfirmPassword.passwordEditText!!)
        // The register button is enabled only while every field is filled in
        Observable.combineLatest(
            nameObs,
            birthdayObs,
            emailObs,
            phoneObs,
            passwordObs,
            confirmPasswordObs,
            Function6 { name, birthday, email, phone, password, confirmPassword ->
                if (name.isNotEmpty() && birthday.isNotEmpty() && email.isNotEmpty() && phone.isNotEmpty() && password.isNotEmpty() && confirmPassword.isNotEmpty()) {
                    binding!!.register.setEnabled(true)
                    return@Function6 true
                } else {
                    binding!!.register.setEnabled(false)
                    return@Function6 false
                }
            }).subscribe()
        binding!!.register.setOnClickListener {
            // Both fields must reach MIN_PASS_LENGTH before their contents are compared, so a
            // short password shows the length message even if the two fields differ.
            if (binding!!.registrationPassword.text?.length!! >= MIN_PASS_LENGTH
                && binding!!.registrationConfirmPassword.text?.length!! >= MIN_PASS_LENGTH) {
                when {
                    binding!!.registrationPassword.text?.equals(
                        binding!!.registrationConfirmPassword.text) == true -> {
                        sendRegistration()
                    }
                    else -> Toast.makeText(activity, "Пароли не совпадают", Toast.LENGTH_LONG).show()
                }
            } else {
                Toast.makeText(activity,
                    "Пароль не может быть короче 6 символов",
                    Toast.LENGTH_LONG).show()
            }
        }
        // The picker opens on today's date, and the chosen date is written in the format from
        // registration_date_format rather than the yyyy-MM-dd used when prefilling.
        binding!!.birthday.setOnClickListener { _: View? ->
            val calendar = Calendar.getInstance()
            val datePickerDialog = DatePickerDialog(
                requireActivity(),
                DatePickerDialog.OnDateSetListener { _: DatePicker, year: Int, month: Int, day: Int ->
                    calendar[year, month] = day
                    // The calendar now holds the picked day; the month is zero-based as DatePicker
                    // supplies it.
                    val birthDay = calendar.time
                    val birthDayFormat = getString(R.string.registration_date_format)
                    val dateFormat = SimpleDateFormat(birthDayFormat, Locale.US)
                    binding!!.birthday.setText(dateFormat.format(birthDay))
                }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
            // Setting maxDate to now keeps future birthdates out of the picker.
            datePickerDialog.datePicker.maxDate = Date().time
            datePickerDialog.show()
        }
        Toast.makeText(context, "continueregistr page", Toast.LENGTH_SHORT).show()
    }

    /**
     * Builds the request from the current field text, and on success hands over to
     * makeAuthRequest, which turns loading back on for the login call.
     */
    private fun sendRegistration() {
        setLoading(true)
        addDisposable(RxUtil.estheteNetworkConsumer(WebService.oldService.register(makeRegistrationRequest()),
            { _: RegisterResponse? ->

                setLoading(false)
                makeAuthRequest()
            }, { errorText: String? ->
                Toast.makeText(activity, errorText, Toast.LENGTH_LONG).show()
                setLoading(false)
            }) { throwable: Throwable? ->
            throwable?.printStackTrace()
            setLoading(false)
        })

    }

    /**
     * Logs in with the email and password from the form, so the new account is signed in without a
     * separate login screen.
     */
    private fun makeAuthRequest() {
        setLoading(true)
        val loginRequest = LoginRequest(binding!!.email.text.toString(),
            binding!!.registrationPassword.text!!.toString())
        addDisposable(RxUtil.estheteNetworkConsumer(WebService.oldService.loginUser(loginRequest),
            { user: EsthetUser? ->
                if (user == null) return@estheteNetworkConsumer
                (requireActivity() as MainActivity).onUserLoggedIn(user)
                // Credentials are saved only after MainActivity has been told about the user.
                EsthetStorage.setUserCredentials(loginRequest.email, loginRequest.password)
                setLoading(false)

                // The first-login dialog cannot be cancelled by tapping outside it; only the
                // button closes it.
                if (user.firstLogin) {
                    val builder = AlertDialog.Builder(requireActivity())
                    builder.setMessage(R.string.first_login_message)
                        .setCancelable(false)
                        .setPositiveButton("ОК") { dialog, _ -> dialog.cancel() }
                    val alert = builder.create()
                    alert.show()
                }
            }, { errorText: String? ->
                Toast.makeText(activity, errorText, Toast.LENGTH_LONG).show()
                setLoading(false)
            }) { throwable: Throwable? ->
            throwable?.printStackTrace()
            setLoading(false)
        })
    }

    /**
     * The name is parsed first so that the name fields are filled before they are copied into the
     * request; every value is trimmed of spaces and control characters.
     */
    private fun makeRegistrationRequest(): RegisterRequest {
        parseFullName(binding!!.name.text.toString().trim { it <= ' ' })
        val registerRequest = RegisterRequest()
        registerRequest.cardNumber = checkCardResponse!!.cardNo
        registerRequest.firstName = firstName
        registerRequest.middleName = middleName
        registerRequest.lastName = lastName
        registerRequest.birthday = binding!!.birthday.text.toString().trim { it <= ' ' }
        registerRequest.email = binding!!.email.text.toString().trim { it <= ' ' }
        registerRequest.phone = binding!!.phone.text.toString().trim { it <= ' ' }
        registerRequest.password = binding!!.registrationPassword.text.toString().trim { it <= ' ' }
        registerRequest.passwordConfirmation = binding!!.registrationConfirmPassword.text.toString().trim { it <= ' ' }
        return registerRequest
    }

    /**
     * Splits on the first and last space, so "Aaa Bbb Ccc" gives lastName "Aaa", firstName "Bbb"
     * and middleName "Ccc", and "Aaa Bbb Ccc Ddd" gives firstName "Bbb Ccc". With two words, "Aaa
     * Bbb" sets lastName "Aaa" and middleName "Bbb" but leaves firstName unchanged. With no space,
     * none of the fields change.
     */
    private fun parseFullName(fullName: String) {
        var fullName = fullName
        val indexFirstSpace = fullName.indexOf(' ')
        val indexLastSpace = fullName.lastIndexOf(' ')
        if (indexFirstSpace >= 0) {
            lastName = fullName.substring(0, indexFirstSpace)
            if (indexLastSpace > indexFirstSpace) {
                firstName = fullName.substring(indexFirstSpace + 1, indexLastSpace)
            }
            fullName = fullName.substring(indexLastSpace + 1, fullName.length)
            middleName = fullName
        }
    }

    companion object {
        /**
         * Argument key for the whole CheckCardResponse, not only the card number.
         */
        const val CARD_NUMBER_TAG = "CARD_NUMBER_TAG"
        /**
         * Minimum length for both password fields, checked in the register click handler.
         */
        private const val MIN_PASS_LENGTH = 6
    }
}
