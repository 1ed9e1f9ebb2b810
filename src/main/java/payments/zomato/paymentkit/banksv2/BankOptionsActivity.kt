package payments.zomato.paymentkit.banksv2

import androidx.appcompat.app.AppCompatActivity

/** The list of banks of one [BankTypes] to pick from; a pick returns the bank under its type's key and closes. */
class BankOptionsActivity : AppCompatActivity()
