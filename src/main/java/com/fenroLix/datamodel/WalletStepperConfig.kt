package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection despite the private setters. A missing key keeps the false
 * or zero default.
 */
class WalletStepperConfig {
    /**
     * Whether the wallet is enabled.
     */
    @SerializedName("enabled")
    var enable: Boolean = false
        private set

    /**
     * The wallet maximum amount allowed to add.
     */
    @SerializedName("maximum_amount")
    var maximumAmount: Int = 0
        private set

    /**
     * The wallet minimum amount that can be added at least.
     */
    @SerializedName("minimum_amount")
    var minimumAmount: Float = 0f
        private set

    /**
     * The amount by which the wallet stepper changes.
     */
    @SerializedName("step")
    var walletStep: Float = 0f
        private set
}
