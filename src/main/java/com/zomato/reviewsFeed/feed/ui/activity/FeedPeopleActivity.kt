/*
 * newIntent stores a TypeData in the intent; onCreate reads it back for the title and passes it on
 * to the people fragment.
 */
package com.zomato.reviewsFeed.feed.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zomato.reviewsFeed.feed.ui.fragment.FeedPeopleFragment

/** Hosts the [FeedPeopleFragment] for the post and list type given in its intent. */
class FeedPeopleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrongly typed extra yields null, which is passed on as such.
        val data = intent.getSerializableExtra(FeedPeopleFragment.KEY_TYPE_DATA) as? FeedPeopleFragment.TypeData
        title = data?.title
        // After recreation the restored fragment stays; replacing it again would reset its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, FeedPeopleFragment.newInstance(data)).commit()
        }
    }

    companion object {
        fun newIntent(context: Context, data: FeedPeopleFragment.TypeData?): Intent =
            Intent(context, FeedPeopleActivity::class.java).putExtra(FeedPeopleFragment.KEY_TYPE_DATA, data)
    }
}
