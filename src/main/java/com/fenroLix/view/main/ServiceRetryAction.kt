/*
 * Acts as a no-argument function that either reopens the order-now view or, for a notification
 * retry, fetches the service to retry.
 */
package com.fenroLix.view.main

class ServiceRetryAction(
    private val isRetryFromNotification: Boolean,
    private val activity: MainActivity
) : () -> Unit {

    override fun invoke() {
        if (!isRetryFromNotification) {
            activity.initOrderNowView()
        } else {
            activity.getServiceToRetry()
        }
    }
}
