package com.oy.shared.scample.java;

import com.oy.shared.scample.actor.Message;

/**
 * Stop message.
 */
class StopMsg extends Message {
}
