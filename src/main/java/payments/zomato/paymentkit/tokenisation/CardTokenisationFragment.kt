package payments.zomato.paymentkit.tokenisation

import androidx.fragment.app.Fragment

/** Asks to tokenise the user's saved cards; its messages are toasts on its activity. */
class CardTokenisationFragment : Fragment()
