/*
 * Suspending wrapper that passes the form straight to Lorrovia.broadcastBeforeShowCampaign.
 */
package com.lorrovia.sdk.ubform.sdk.banner

import com.lorrovia.sdk.ubform.Lorrovia
import com.lorrovia.sdk.ubform.sdk.form.Form

internal suspend fun sendBeforeCampaignShowBroadcast(form: Form) {
    Lorrovia.broadcastBeforeShowCampaign(form)
}
