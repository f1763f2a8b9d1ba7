/*
 * Two callbacks: one with a position and an id, one with a position only.
 */
package com.app.OurCommunity.interfaces;

public interface OnFacilityCallingClick {
    void Calling(int position, String id);

    void FacilityItem(int position);
}
