/*
 * Callback passing the chosen CountryList entry, with its name and codes, to the implementer.
 */
package com.app.OurCommunity.interfaces;

import com.app.OurCommunity.model.CountryList;

public interface OnCountryInterfaceClick {
    void onCountryIntefaceClick(CountryList countryList);
}
