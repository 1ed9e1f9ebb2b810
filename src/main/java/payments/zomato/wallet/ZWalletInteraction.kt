package payments.zomato.wallet

/** The wallet screens' interactions. */
interface ZWalletInteraction {
    /** Hears the wallet's interactions (the dashboard's view model is one). */
    interface Listener
}
