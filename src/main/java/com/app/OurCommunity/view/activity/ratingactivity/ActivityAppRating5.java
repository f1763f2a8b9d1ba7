package com.app.OurCommunity.view.activity.ratingactivity;

/**
 * The rating prompt of a new rating round (isactive 2) for a user who has not put it off: asks
 * about the current version of the app.
 */
public class ActivityAppRating5 extends ActivityAppRating1 {

    @Override
    String heading() {
        return "OurCommunity has been updated. How do you like this version?";
    }
}
