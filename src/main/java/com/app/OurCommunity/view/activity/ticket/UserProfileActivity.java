package com.app.OurCommunity.view.activity.ticket;

import com.app.OurCommunity.view.activity.user_msg_n_search.EstateSearchDetailActivity;

/**
 * A resident's profile opened from tickets, audiences and search results with the extra
 * "residentid": the same screen as the estate search's resident detail.
 */
public class UserProfileActivity extends EstateSearchDetailActivity {
}
