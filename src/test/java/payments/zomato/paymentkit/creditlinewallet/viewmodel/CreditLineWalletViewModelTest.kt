/*
 * Tests the two LiveData streams of CreditLineWalletViewModel: creditLineState for loading the
 * credit line and walletSummaryState for signing up. fetched and signedUp start AppServer with a
 * given credit limit, build a fresh view model and record every state it emits. They wait until at
 * least two states have arrived and check that the first is the Loading object. The middle test
 * skips the server and sets the repository's addWalletResult directly, to show how a success or
 * failed status becomes a SignUpState.
 */
package payments.zomato.paymentkit.creditlinewallet.viewmodel

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.zomato.commons.network.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.zomato.paymentkit.common.PaymentSdk
import payments.zomato.paymentkit.creditlinewallet.repository.CreditLineWalletRepository
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import server.AppServer

/** The credit-line wallet's page and sign-up states, from the stand-in server's details. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CreditLineWalletViewModelTest {

    /**
     * Stops the server after each test, since fetched and signedUp start it and no rule in this
     * class stops it.
     */
    @After
    fun stopServer() {
        AppServer.stop()
    }

    /**
     * Each call starts the server, so a stop between two calls in one test still leaves the second
     * call with a running server and the new limit.
     */
    private fun fetched(limit: Int): CreditLineWalletUiState {
        AppServer.start()
        AppServer.state["payments.creditLimit"] = limit
        val vm = CreditLineWalletViewModel(CreditLineWalletRepository(PaymentSdk),
                RuntimeEnvironment.getApplication().resources)
        val states = mutableListOf<CreditLineWalletUiState>()
        vm.creditLineState.observeForever { states += it }
        vm.fetchCreditLine()
        val end = System.currentTimeMillis() + 10_000
        // Waits for two states, Loading and then the outcome, or until 10 s pass; the last
        // recorded state is returned.
        while (states.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // assertSame requires the very same Loading instance, so Loading is one shared object.
        assertSame(CreditLineWalletUiState.Loading, states.first())
        return states.last()
    }

    @Test
    fun detailsShowTheLimitAndNoCreditLineIsAnError() {
        // A limit of 2000 shows up as the string "2000" in creditLimitAmount.
        assertEquals("2000", (fetched(2000) as CreditLineWalletUiState.Success).data.creditLimitAmount)
        AppServer.stop()
        // A zero limit ends in the Error state.
        assertSame(CreditLineWalletUiState.Error, fetched(0))
    }

    @Test
    fun signUpLinksOnlyOnSuccessAndElseShowsTheMessage() {
        val repo = CreditLineWalletRepository(PaymentSdk)
        val vm = CreditLineWalletViewModel(repo, RuntimeEnvironment.getApplication().resources)
        val states = mutableListOf<SignUpState>()
        vm.walletSummaryState.observeForever { states += it }
        // Setting value on the test's main thread notifies the observer at once, so states gets
        // one entry for each assignment, in order.
        repo.addWalletResult.value = Resource.success(GSONGenericAddWalletResponse().apply { status = "success"; message = "linked" })
        // This failed response has no message, yet the Error state's message is expected to be
        // non-empty, so the view model supplies a text of its own.
        repo.addWalletResult.value = Resource.success(GSONGenericAddWalletResponse().apply { status = "failed" })
        assertEquals("linked", (states[0] as SignUpState.Success).message)
        assertTrue((states[1] as SignUpState.Error).message!!.isNotEmpty())
    }

    private fun signedUp(limit: Int): SignUpState {
        AppServer.start()
        AppServer.state["payments.creditLimit"] = limit
        val vm = CreditLineWalletViewModel(CreditLineWalletRepository(PaymentSdk),
                RuntimeEnvironment.getApplication().resources)
        val states = mutableListOf<SignUpState>()
        vm.walletSummaryState.observeForever { states += it }
        vm.signUp()
        val end = System.currentTimeMillis() + 10_000
        while (states.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // As with fetched, the first state must be the shared Loading object.
        assertSame(SignUpState.Loading, states.first())
        return states.last()
    }

    @Test
    fun signingUpOnTheServerLinksTheCreditLineOnlyWithALimit() {
        // With a limit, sign-up links a wallet of type credit_line; with a limit of 0, the Error
        // carries the message asserted below.
        assertEquals("credit_line", (signedUp(2000) as SignUpState.Success).linkedWallet?.getType())
        AppServer.stop()
        assertEquals("No credit line is available for this account", (signedUp(0) as SignUpState.Error).message)
    }
}
