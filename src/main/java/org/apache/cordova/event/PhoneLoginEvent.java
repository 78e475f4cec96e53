package org.apache.cordova.event;

/**
 * Posted by the web side to open the account and password login.
 */
public class PhoneLoginEvent {
}
