/*
 * Callbacks a sign-up fragment uses to move its host activity's flow forward.
 */
package com.fenroLix.view.singup

interface OnFragmentSingUpListener {
    fun onClickContinueButton(mail: String, phone: String, countryCode: String)
    fun onRegistrationSuccessfull(code: Int, phone: String)
}
