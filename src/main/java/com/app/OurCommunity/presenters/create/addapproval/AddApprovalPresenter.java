/*
 * Contract for submitting an approval request from a parameter map.
 */
package com.app.OurCommunity.presenters.create.addapproval;


import java.util.Map;

public interface AddApprovalPresenter {

    void addapproval(Map<String, ?> params);
}
