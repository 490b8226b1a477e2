/*
 * Tests the network layer against TestBackend, with fresh data before each test. login, reserve
 * and futureRecords pass RxUtil consumers that store results in local variables, then settle until
 * one is set. This makes each call read like a blocking one. EstetApp.requestHeader carries the
 * token that later calls send, so it is set after login or with a made-up token. The tests cover
 * login success and refusal, checking and booking a slot, helpers given a null error consumer, and
 * a 403 ending the stored session.
 */
package com.weltarex.estet.network

import com.weltarex.estet.EstetApp
import com.weltarex.estet.TestBackend
import com.weltarex.estet.api.model.RequestHeader
import com.weltarex.estet.api.model.ReservationBody
import com.weltarex.estet.api.model.ReservationBodyItem
import com.weltarex.estet.api.model.ReservationResponse
import com.weltarex.estet.api.model.login.EsthetUser
import com.weltarex.estet.api.model.login.LoginRequest
import com.weltarex.estet.api.model.profile.ReservationsResponse
import com.weltarex.estet.model.event.TokenExpiredEvent
import com.weltarex.estet.settle
import com.weltarex.estet.storage.EsthetStorage
import com.weltarex.estet.utils.RxUtil
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class WebServiceTest {

    @Before
    fun backend() {
        // Fresh data keeps a slot booked in one test from being taken in another.
        TestBackend.fresh()
    }

    /**
     * Exactly one side of the pair is expected to be set. A success fills the user, and a refusal
     * from the API fills the error text.
     */
    private fun login(email: String, password: String): Pair<EsthetUser?, String?> {
        var user: EsthetUser? = null
        var apiError: String? = null
        RxUtil.estheteNetworkConsumer(WebService.getOldService().loginUser(LoginRequest(email, password)),
            Consumer { user = it }, Consumer { apiError = it }, Consumer { throw it })
        settle { user != null || apiError != null }
        return user to apiError
    }

    /**
     * One reservation item per call. With check = false the slot is booked, as the record count
     * rising by one shows. With check = true a taken slot comes back with an error.
     */
    private fun reserve(master: String, service: String, date: String, from: String, till: String, check: Boolean): List<ReservationResponse?>? {
        var result: List<ReservationResponse?>? = null
        val body = ReservationBody().apply {
            this.check = check
            reservations = listOf(ReservationBodyItem().apply {
                masterId = master; serviceId = service; this.date = date; timeFrom = from; timeTill = till
            })
        }
        RxUtil.estheteNetworkListConsumer(WebService.getOldService().reserve(body),
            Consumer { result = it }, Consumer { throw AssertionError(it) }, Consumer { throw it!! })
        settle { result != null }
        return result
    }

    @Test
    fun loginChecksEmailAndPassword() {
        val (user, error) = login("maria@example.com", "secret1")
        assertEquals("000101", user!!.remoteId)
        assertFalse(user.token.isNullOrEmpty())
        assertEquals(null, error)

        val (nobody, refused) = login("maria@example.com", "wrong")
        assertEquals(null, nobody)
        assertFalse(refused.isNullOrEmpty())
    }

    @Test
    fun bookingShowsInFutureRecordsAndTakenSlotIsRefused() {
        val user = login("maria@example.com", "secret1").first!!
        // The token has to be on the shared header before the authorized reservation calls.
        EstetApp.requestHeader = RequestHeader().apply { token = user.token; contentType = "application/json" }
        var day = LocalDate.now().plusDays(1)
        // DateTimeConstants numbers Saturday 6 and Sunday 7, so a weekend day moves forward to
        // Monday. For example, if tomorrow is a Saturday, the loop adds two days.
        while (day.dayOfWeek > DateTimeConstants.FRIDAY) day = day.plusDays(1)
        // The reservation body takes dates as dd/MM/yyyy.
        val date = day.toString("dd/MM/yyyy")

        // A recordError of "false" means the slot is free and nothing went wrong.
        assertEquals("false", reserve("1", "101", date, "09:00", "10:00", check = true)!![0]!!.recordError)
        val before = futureRecords(user.remoteId!!)
        assertEquals("false", reserve("1", "101", date, "09:00", "10:00", check = false)!![0]!!.recordError)
        val after = futureRecords(user.remoteId!!)
        assertEquals(before.size + 1, after.size)
        // The stored date may come back as yyyy-MM-dd or in the request's format, so either one
        // passes.
        assertTrue(after.any { it.date.contains(day.toString("yyyy-MM-dd")) || it.date.contains(date) })

        val again = reserve("1", "101", date, "09:00", "10:00", check = true)!![0]!!
        assertEquals("101", again.serviceId)
        // The slot booked above is now taken, so a new check returns an error other than "false".
        assertTrue(again.recordError != "false" && !again.recordError.isNullOrEmpty())
    }

    private fun futureRecords(clientId: String): List<com.weltarex.estet.api.model.profile.ReservationData> {
        var response: ReservationsResponse? = null
        // Page 1 of the client's future reservations.
        RxUtil.estheteNetworkDefaultConsumer(WebService.getNewService().getFutureReservations(clientId, 1),
            Consumer { response = it }, Consumer { throw it })
        settle { response != null }
        return response!!.reservation!!
    }

    @Test
    fun helpersRunWithoutAnErrorConsumer() {
        var user: EsthetUser? = null
        var groups: List<Any?>? = null
        var records: ReservationsResponse? = null
        RxUtil.estheteNetworkConsumer(WebService.getOldService().loginUser(LoginRequest("maria@example.com", "secret1")),
            Consumer { user = it }, Consumer { }, null)
        RxUtil.estheteNetworkListConsumer(WebService.getOldService().getReservationMainGroup(), Consumer { groups = it }, Consumer { }, null)
        RxUtil.estheteNetworkDefaultConsumer(WebService.getNewService().getFutureReservations("000101", 1), Consumer { records = it }, null)
        settle { user != null && groups != null && records != null }
        assertEquals("000101", user!!.remoteId)
        assertTrue(groups!!.isNotEmpty())
    }

    @Test
    fun badTokenGets403AndEndsTheSession() {
        // Storing a user makes isAuthorized true, so the test can see the 403 clear it.
        EsthetStorage.setUserInfo(EsthetUser().apply { remoteId = "000101" })
        assertTrue(EsthetStorage.isAuthorized())
        EstetApp.requestHeader = RequestHeader().apply { token = "no-such-token"; contentType = "application/json" }
        var failure: Throwable? = null
        RxUtil.estheteNetworkConsumer(WebService.getOldService().getProfile(),
            Consumer { }, Consumer { }, Consumer { failure = it })
        settle { failure != null }
        // The made-up token gets a 403. The failure consumer receives the HttpException, a sticky
        // TokenExpiredEvent is posted, and the stored user is dropped.
        assertEquals(403, (failure as HttpException).code())
        assertNotNull(EventBus.getDefault().getStickyEvent(TokenExpiredEvent::class.java))
        assertFalse(EsthetStorage.isAuthorized())
    }
}
