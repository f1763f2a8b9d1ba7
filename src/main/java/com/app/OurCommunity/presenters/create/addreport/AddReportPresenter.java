/*
 * Contract for submitting a report described by a parameter map.
 */
package com.app.OurCommunity.presenters.create.addreport;


import java.util.Map;

public interface AddReportPresenter {

    void addReport(Map<String, ?> params);
}
