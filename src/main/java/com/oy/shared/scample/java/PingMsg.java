/*
 * Message that Pong receives, carrying the Ping that replies go back to.
 */
package com.oy.shared.scample.java;

import com.oy.shared.scample.actor.Message;

/**
 * Ping message.  
 */
class PingMsg extends Message {    
  
  final Ping sender;

  public PingMsg(Ping sender) {
    this.sender = sender;
  }
}
