package com.oy.shared.scample.actor;

/**
 * Message base class.
 */
public class Message {
}
