/*
 * Shows ZBank items as plain text rows through ListAdapter, which compares each submitted list
 * with the previous one using DIFF and updates only the rows that changed.
 */
package payments.zomato.paymentkit.banksv2.recyclerview

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.banks.ZBank

/** The banks of the bank options screen, one row each with its name; a tapped bank goes to [onBankClicked]. */
class BanksAdapter(private val onBankClicked: (ZBank) -> Unit = {}) :
    ListAdapter<ZBank, BanksAdapter.BankViewHolder>(DIFF) {

    class BankViewHolder(val nameView: TextView) : RecyclerView.ViewHolder(nameView)

    // Each row is a bare TextView made in code, with no layout file.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder = BankViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        val bank = getItem(position)
        holder.nameView.text = bank.name
        /**
         * Set on every bind so a recycled row reports the bank it now shows; the default callback
         * does nothing.
         */
        holder.nameView.setOnClickListener { onBankClicked(bank) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ZBank>() {
            override fun areItemsTheSame(oldItem: ZBank, newItem: ZBank) = oldItem.id == newItem.id
            // The name is compared too, so a renamed bank with the same id is redrawn in place.
            override fun areContentsTheSame(oldItem: ZBank, newItem: ZBank) = oldItem.id == newItem.id && oldItem.name == newItem.name
        }
    }
}
