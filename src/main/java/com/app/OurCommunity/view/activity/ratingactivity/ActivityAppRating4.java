package com.app.OurCommunity.view.activity.ratingactivity;

/**
 * The rating prompt again for a user who put it off before (ratingstatus -1, isactive 2).
 */
public class ActivityAppRating4 extends ActivityAppRating1 {

    @Override
    String heading() {
        return "You asked us to remind you. Would you rate OurCommunity now?";
    }
}
