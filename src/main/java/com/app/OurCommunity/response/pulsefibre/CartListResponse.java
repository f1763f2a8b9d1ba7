/*
 * Has no fields, so Gson parsing into it keeps nothing from the response.
 */
package com.app.OurCommunity.response.pulsefibre;

public class CartListResponse {
}
