package payments.zomato.paymentkit.tokenisation

import java.io.Serializable

/** The full-page card tokenisation opt-in's page, as the server sends it. */
class FullPageOptInData : Serializable
