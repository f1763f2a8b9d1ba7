/*
 * Has no fields, so Gson parsing into it discards every JSON key.
 */
package com.app.OurCommunity.response.login;

public class LoginVoteResponse {
}
