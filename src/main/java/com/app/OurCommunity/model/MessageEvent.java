/*
 * Carries one message string in a public, non-final field, so receivers can read or overwrite it
 * directly.
 */
package com.app.OurCommunity.model;

public class MessageEvent {

    public String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
