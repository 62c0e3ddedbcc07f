/*
 * Drives the home tab's Hot, New and Follow lists, its banner, search, ranking and camera buttons
 * after the logged-in way in that TestBackend.toHome gives, then checks what the screen shows or
 * starts and which paths reached the shared backend. Each test reaches an inner tab fragment
 * through HomeActivity's fragment manager and then HomeFragment's child fragment manager. Answers
 * are handled only while the main looper runs, so results are polled with TestBackend.await. The
 * last test builds a bare list with no backend to trace page requests after a failed load more.
 */
package com.pelnonor.home

import android.Manifest
import androidx.fragment.app.Fragment
import com.pelnonor.app.TestBackend
import com.pelnonor.user.post
import com.pelnonor.baseswago.activity.WebViewActivity
import com.pelnonor.baseswago.model.MomentModel
import com.pelnonor.home.innerhome.FollowFragment
import com.pelnonor.home.innerhome.HotFragment
import com.pelnonor.home.innerhome.NewFragment
import com.pelnonor.home.search.SearchActivity
import com.pelnonor.room.RoomTestKit
import com.pelnonor.room.anchor.AnchorRoomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home tab's lists, search and buttons. */
@RunWith(RobolectricTestRunner::class)
class HomeListTest {
    /**
     * The backend lives for the whole run and is shared by every test class, so rooms or follows
     * that other tests add can show up here; the assertions filter down to the seeded accounts.
     */
    private val backend = TestBackend.backend

    /**
     * Before each test the saved login is cleared; after it the started screens are destroyed, the
     * shared managers' listeners cleared and ARouter's init flag reset.
     */
    @get:Rule
    val session = TestBackend.session()

    /**
     * Finds the first fragment of type T inside the home tab and returns its adapter's current
     * rows. It casts T to a BaseListFragment with MomentModel items, so any other fragment type
     * fails at the cast, and first() throws if the tab fragment is not attached yet.
     */
    private inline fun <reified T : Fragment> list(home: HomeActivity): List<MomentModel> {
        val homeTab = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        val tab = homeTab.childFragmentManager.fragments.filterIsInstance<T>().first()
        @Suppress("UNCHECKED_CAST")
        return (tab as com.pelnonor.baseswago.fragment.BaseListFragment<*, MomentModel>).adapter.data
    }

    @Test
    fun hotListShowsTheLiveRoomsByHeat() {
        val home = TestBackend.toHome()
        // Polled because the list fills only when the request's answer is handled on the main
        // looper.
        assertTrue(TestBackend.await { list<HotFragment>(home).isNotEmpty() })
        assertTrue(requestsContain("/v3/home/user/list"))
        // Room tests may open further rooms; the seeded ones keep their order by heat.
        val seeded = listOf("10002", "10004", "10003")
        // Example: rows 10002, 10009, 10004, 10003 filter to 10002, 10004, 10003 and pass; extra
        // rooms anywhere do not matter, but a swap among the seeded three fails.
        assertEquals(seeded, list<HotFragment>(home).map { it.user_account }.filter { it in seeded })
        // A card's cover shows the head image the server gives (its default one for a user without).
        val hot = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
            .childFragmentManager.fragments.filterIsInstance<HotFragment>().first()
        // Matching on the same adapter instance picks the cards' RecyclerView and not another list
        // in the tab, such as the banner's pages.
        val cards = RoomTestKit.find<androidx.recyclerview.widget.RecyclerView>(hot.requireView()) { it.adapter === hot.adapter }!!
        // Takes the first position whose view type is below 0x10000000, so the check lands on a
        // card row; first() throws if there is none.
        val first = (0 until cards.adapter!!.itemCount).first { cards.adapter!!.getItemViewType(it) < 0x10000000 }
        // The avatar drawable appears only once the image load finishes, so it is waited for and
        // not read at once.
        assertTrue(TestBackend.await { cards.findViewHolderForAdapterPosition(first)?.itemView?.findViewById<android.widget.ImageView>(R.id.ivAvatar)?.drawable != null })
    }

    @Test
    fun hotListBannersShowTheirPagesAndATapOpensItsPage() {
        val home = TestBackend.toHome()
        val hot = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
            .childFragmentManager.fragments.filterIsInstance<HotFragment>().first()
        // The banner is found by type in the tab's view tree; the wait then holds until its
        // adapter reports the two pages the backend serves.
        val banner = RoomTestKit.find<com.youth.banner.Banner<*, *>>(hot.requireView())!!
        assertTrue(TestBackend.await { banner.adapter?.realCount == 2 })
        // ViewPager2 keeps its pages in an inner RecyclerView that shares the banner's adapter,
        // and that identity picks it out.
        val pages = RoomTestKit.find<androidx.recyclerview.widget.RecyclerView>(banner) { it.adapter === banner.adapter }!!
        var page: android.widget.ImageView? = null
        // The lambda both refreshes page and tests it, so when the wait ends page holds the
        // ImageView at the pager's current item with its image loaded.
        assertTrue(TestBackend.await { page = pages.findViewHolderForAdapterPosition(banner.viewPager2.currentItem)?.itemView as android.widget.ImageView?; page?.drawable != null })
        page!!.performClick()
        val next = TestBackend.nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        // The expected link is the backend's own base URL, so the banner data the backend gives
        // points back at itself.
        assertEquals(backend.baseUrl(), next.getStringExtra("url"))
    }

    @Test
    fun newListShowsTheNewestLiveRoomsFirst() {
        val home = TestBackend.toHome()
        val homeTab = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // Index 1 of the home tab's pager is the New tab, whose NewFragment list is awaited next.
        homeTab.binding.viewPager.currentItem = 1
        assertTrue(TestBackend.await { list<NewFragment>(home).isNotEmpty() })
        // Rooms that room tests open are newer than the seeded ones.
        assertEquals("10004", list<NewFragment>(home).map { it.user_account }.first { it in listOf("10002", "10003", "10004") })
    }

    @Test
    fun followListShowsTheFollowedAnchors() {
        val home = TestBackend.toHome()
        val homeTab = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // Index 2 is the Follow tab.
        homeTab.binding.viewPager.currentItem = 2
        assertTrue(TestBackend.await { list<FollowFragment>(home).isNotEmpty() })
        // Every row must be 10003 or 10005; all() still passes if only one of them shows.
        assertTrue(list<FollowFragment>(home).all { it.user_account in setOf("10003", "10005") })
    }

    @Test
    fun searchFindsUsersAndFollowsOne() {
        val home = TestBackend.toHome()
        val homeTab = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        homeTab.binding.searchIcon.performClick()
        // Robolectric only records the started intent, so the test starts SearchActivity itself;
        // TestBackend.start also registers it for teardown.
        val search: SearchActivity = TestBackend.start(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(TestBackend.await { search.createAdapter().data.isNotEmpty() })
        // The first result not yet followed (is_follow 0); first() throws if every result is
        // already followed.
        val user = search.createAdapter().data.first { it.is_follow == 0 }
        val position = search.createAdapter().data.indexOf(user)
        val rows = search.getRecyclerView().getRecyclerView()!!
        // A fixed 1080 by 5000 layout pass makes the RecyclerView bind view holders, which it
        // would not do without one.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 5000)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.ivStatus).performClick()
        // Waits for both the follow request in the backend's log and the same row's item flipping
        // to is_follow 1.
        assertTrue(TestBackend.await { requestsContain("/v1/user/follow") && search.createAdapter().data[position].is_follow == 1 })
    }

    @Test
    fun rankButtonOpensTheGoldCoinRankingPage() {
        // Viewer 51 gives a gift: the ranking counts it.
        post(backend.loginToken("10051"), "/v1/task/complete", "id=1")
        // Both calls go straight to the backend with viewer 10051's token before the app starts,
        // so the ranking already holds the gift when its page is fetched.
        post(backend.loginToken("10051"), "/v3/rtc/buy/gift", "room_id=2&gift_id=11&gift_receive_id=2&gift_num=1")
        val home = TestBackend.toHome()
        val homeTab = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        homeTab.binding.rankingIcon.performClick()
        val next = TestBackend.nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        val url = next.getStringExtra("url")!!
        assertEquals(backend.baseUrl() + "page/gold-coin-rank", url)
        // Fetches the page over HTTP from the test thread, outside the app, to check the content
        // the web page would show.
        assertTrue(java.net.URL(url).readText().contains("Viewer 51"))
    }

    @Test
    fun cameraButtonAsksForCameraAndMicrophone() {
        val home = TestBackend.toHome()
        val homeTab = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        homeTab.binding.liveIcon.performClick()
        // The session grants only the media permissions, so the tap asks for permissions instead
        // of starting a screen; lastRequestedPermission stays null until it does.
        assertTrue(TestBackend.await { shadowOf(home).lastRequestedPermission != null })
        assertTrue(shadowOf(home).lastRequestedPermission.requestedPermissions.toList()
            .containsAll(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)))
    }

    @Test
    fun cameraButtonWithBothPermissionsOpensTheAnchorRoom() {
        val home = TestBackend.toHome()
        // Granting both to the application before the tap lets the button go on with no permission
        // prompt.
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val homeTab = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        homeTab.binding.liveIcon.performClick()
        var next = TestBackend.nextStarted()
        // Skips other started activities until AnchorRoomActivity; nextStarted returns null when
        // nothing starts within its ten-second wait, which ends the loop.
        while (next != null && next.component!!.className != AnchorRoomActivity::class.java.name) next = TestBackend.nextStarted()
        assertTrue(next != null)
    }

    /**
     * backend.requests() holds request paths, and contains checks for an exact entry, not a
     * prefix.
     */
    private fun requestsContain(path: String) = backend.requests().contains(path)

    @Test
    fun aFailedLoadMoreRetriedFromTheErrorPageAddsTheNextPage() {
        // A plain AppCompatActivity with no backend: the test drives PelnonorRecyclerView's paging
        // by hand.
        val activity = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val list = com.pelnonor.baseswago.cusview.PelnonorRecyclerView<String>(activity, null)
        activity.setContentView(list)
        // A minimal BaseQuickAdapter on a built-in row layout with an empty convert; only its data
        // list matters here.
        val adapter = object : com.chad.library.adapter.base.BaseQuickAdapter<String, com.chad.library.adapter.base.BaseViewHolder>(android.R.layout.simple_list_item_1, null) {
            override fun convert(helper: com.chad.library.adapter.base.BaseViewHolder, item: String) {}
        }
        val asked = ArrayList<Int>()
        list.getRecyclerView()!!.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
        // The callback records every page number the list asks for, so asked traces the calls in
        // order.
        list.setup(adapter, 1, true, true) { asked.add(it) }
        // refresh asks for page 0, the first entry in asked.
        list.refresh()
        list.setData(mutableListOf("a", "b"))
        // Reaching the load-more row asks for page 1, which fails.
        val row = adapter.itemCount - 1
        // Binding the last row, the load-more row, by hand triggers load more as scrolling to it
        // would, which asks for page 1.
        adapter.bindViewHolder(adapter.createViewHolder(list.getRecyclerView()!!, adapter.getItemViewType(row)), row)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        list.showError()
        // The retry button on the error page asks for page 1 again, not page 2, since the failed
        // page never arrived.
        RoomTestKit.find<android.widget.TextView>(list) { it.id == com.zy.multistatepage.R.id.tv_retry }!!.performClick()
        // Trace: refresh gave 0, the load-more row gave 1, and the retry gave 1 again.
        assertEquals(listOf(0, 1, 1), asked)
        list.setData(listOf("c"))
        // The retried page's row is appended after a and b, so paging goes on from where it
        // failed.
        assertEquals(listOf("a", "b", "c"), adapter.data)
    }
}
