package payments.zomato.paymentkit.cards.addcard

import androidx.appcompat.app.AppCompatActivity

/** The screen that adds a new card for the "subtype" payment method it is started with. */
class ZomatoAddCardActivity : AppCompatActivity()
