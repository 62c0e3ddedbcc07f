package com.pelnonor.user

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelnonor.app.TestBackend
import com.pelnonor.app.TestBackend.await
import com.pelnonor.baseswago.model.LoginModel
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.home.MineFragment
import org.junit.Assert.assertTrue
import java.net.HttpURLConnection
import java.net.URL

/** The Mine tab of the account's home screen, once its user info has shown. */
fun mine(account: String): MineFragment {
    val home = TestBackend.toHome(account)
    home.binding.rbMine.performClick()
    val mine = home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
    assertTrue(await { mine.binding.idText.text.contains(account) })
    return mine
}

/** Taps a button and starts the screen it opens. */
fun <T : android.app.Activity> open(button: View): T {
    button.performClick()
    return TestBackend.start(TestBackend.nextStarted()!!)
}

/** How many times the backend stand-in has served the path. */
fun requests(path: String) = TestBackend.backend.requests().count { it == path }

/** Calls the backend stand-in as the logged-in user of the app (its saved token); the answer's JSON. */
fun apiAsUser(path: String, form: String = ""): String {
    val token = Gson().fromJson(SpUtil.readString("login_info"), LoginModel::class.java).token
    return post(token, path, form)
}

/** Calls the backend stand-in with the token given. */
fun post(token: String, path: String, form: String): String {
    val c = URL(TestBackend.backend.baseUrl() + path.removePrefix("/")).openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("apiToken", token)
    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
    c.outputStream.use { it.write(form.toByteArray()) }
    return c.inputStream.bufferedReader().readText()
}

/**
 * Taps the view with the id in the row at the position, once the list is laid out and its load-more
 * row no longer shows loading, as a user sees the list settle (a refresh asked while a page is
 * loading is dropped).
 */
fun tapInRow(list: RecyclerView, position: Int, id: Int) {
    assertTrue(await {
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        (0 until list.childCount).none { list.getChildAt(it).findViewById<View>(com.chad.library.R.id.load_more_loading_view)?.visibility == View.VISIBLE }
    })
    list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
}
