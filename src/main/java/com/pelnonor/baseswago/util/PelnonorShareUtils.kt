/*
 * Checks whether a share target is present and launches share flows for a URL. isInstall answers
 * the GOOGLE key through Google Play services availability and any other key by matching an
 * installed package name. Each share method builds its own request, and none of them calls
 * isInstall first, so a missing target is not detected here.
 */
package com.pelnonor.baseswago.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object PelnonorShareUtils {
    //Google Play
    val GOOGLE = "google"

    //Facebook
    val FACEBOOK = "com.facebook.katana"
    //Line
    val LINE = "jp.naver.line.android"
    //Whatsapp
    val WHATSAPP = "com.whatsapp"


    fun isInstall(activity: Activity, platform: String): Boolean {
        if (platform == GOOGLE) {
            return GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS
        }
        // Flags 0 request plain package entries, and only packageName is compared.
        val packages: List<PackageInfo> = activity.packageManager.getInstalledPackages(0)
        // The first exact, case-sensitive match returns true; an empty list or no match falls
        // through to false.
        for (packageInfo in packages) {
            if (platform == packageInfo.packageName) {
                return true
            }
        }
        return false
    }


    /**
     * Facebook的分享处理
     */
    fun shareToFacebook(url: String, activity: FragmentActivity?) {
        // A null activity makes the call a silent no-op.
        activity?.let { activity ->
            val dialog = ShareDialog(activity)
            // When the dialog cannot show link content, nothing is shown and no error reaches the
            // caller.
            if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                dialog.show(
                    ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(url))
                        .build()
                )
            }
        }
    }

    /**
     * line 的分享处理
     */
    fun shareToLINE(shareUrl: String, context: Context) {
        // The package is written out here instead of using the LINE constant, so changing one does
        // not change the other; the component pins the intent to that one activity.
        val componentName = ComponentName(
            "jp.naver.line.android",
            "jp.naver.line.android.activity.selectchat.SelectChatActivityLaunchActivity"
        )
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl)
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share to")
        sendIntent.component = componentName
        // The chooser title is empty; "Share to" is sent only as the subject extra.
        context.startActivity(Intent.createChooser(sendIntent, ""))
    }


    /**
     * WhatsApp 的分享处理
     */
    fun shareToWhatsApp(url: String, context: Context) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        // setPackage limits the chooser to activities of the WHATSAPP package, and "Share to" here
        // is the chooser title, not an extra.
        shareIntent.setPackage(WHATSAPP)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, url)
        context.startActivity(Intent.createChooser(shareIntent, "Share to"))
    }
}
