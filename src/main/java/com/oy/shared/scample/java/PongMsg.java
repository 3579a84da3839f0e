/*
 * Reply that Pong posts to a Ping, recording which Pong sent it.
 */
package com.oy.shared.scample.java;

import com.oy.shared.scample.actor.Message;

/**
 * Pong Message.  
 */
class PongMsg extends Message {    
  
  final Pong sender;

  public PongMsg(Pong sender) {
    this.sender = sender;
  }
}
